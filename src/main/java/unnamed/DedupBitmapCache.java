/*
 * Wraps another image-loader memory cache so that storing a bitmap first evicts any existing key
 * the comparator treats as equal to the new one, which keeps one entry per equivalent key. Every
 * other operation passes straight through to the delegate.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

public class DedupBitmapCache implements MemoryCache {

    private final MemoryCache delegate;
    private final Comparator<String> comparator;

    public DedupBitmapCache(MemoryCache delegate, Comparator<String> comparator) {
        this.delegate = delegate;
        this.comparator = comparator;
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        synchronized (delegate) {
            String old = null;
            // Only the first key that compares as 0 is removed. The scan and removal run while
            // synchronized on the delegate, but the put after the block does not.
            for (String k : delegate.keys()) {
                if (comparator.compare(key, k) == 0) {
                    old = k;
                    break;
                }
            }
            if (old != null)
                delegate.remove(old);
        }
        return delegate.put(key, bitmap);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public Bitmap get(String key) {
        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        return delegate.remove(key);
    }

}
