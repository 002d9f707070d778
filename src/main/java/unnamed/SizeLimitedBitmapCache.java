package unnamed;

import com.nostra13.universalimageloader.utils.L;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base memory cache. Provides common functionality for memory cache which has limited size.
 */
public abstract class SizeLimitedBitmapCache extends BaseBitmapCache {

	/** Maximum cache size in bytes that allowed to warn the developers - 16 Mb */
	private static final int MAX_NORMAL_CACHE_SIZE_IN_MB = 16;
	private static final int MAX_NORMAL_CACHE_SIZE = MAX_NORMAL_CACHE_SIZE_IN_MB * 1024 * 1024;

	private final int						   maxSize;
	private final AtomicInteger currentSize;
	private final List<Bitmap> bitmaps2 = Collections.synchronizedList(new LinkedList<Bitmap>());

	public SizeLimitedBitmapCache(int maxSize) {
		this.maxSize = maxSize;
		this.currentSize = new AtomicInteger();
		if (maxSize > MAX_NORMAL_CACHE_SIZE) {
			L.w("You set too large memory cache size (more than %1$d Mb)", MAX_NORMAL_CACHE_SIZE_IN_MB);
		}
	}

	@Override
	public boolean put(String key, Bitmap value) {
		boolean putSuccessfully = false;
		// Try to add value to hard cache
		int valueSize = sizeOf(value);
		int sizeLimit = getMaxSize();
		int curCacheSize = currentSize.get();
		if (valueSize < sizeLimit) {
			while (curCacheSize + valueSize > sizeLimit) {
				Bitmap removedValue = evictOldest();
				if (bitmaps2.remove(removedValue)) {
					curCacheSize = currentSize.addAndGet(-sizeOf(removedValue));
				}
			}
			bitmaps2.add(value);
			curCacheSize = currentSize.addAndGet(valueSize);
			putSuccessfully = true;
		} // Return true - value was put into hard cache

		super.put(key, value);
		return putSuccessfully;
	}

	@Override
	public void clear() {
		bitmaps2.clear();
		currentSize.set(0);
		super.clear();
	}

	/** @return Maximum memory cache size in bytes */
	protected int getMaxSize() {
		return maxSize;
	}

	@Override
	public Bitmap remove(String key) {
		Bitmap value = super.get(key);
		if (value != null && bitmaps2.remove(value)) {
			currentSize.addAndGet(-sizeOf(value));
		}
		return super.remove(key);
	}

	protected abstract int sizeOf(Bitmap value);

	/**
	 * Removes eldest element firstly.
	 */
	protected abstract Bitmap evictOldest();
}
