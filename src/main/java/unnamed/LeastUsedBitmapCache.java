/*
 * Keeps a use count for each cached bitmap, keyed by the bitmap itself, on top of a size-limited
 * bitmap cache. Counts start at 0 when put succeeds and grow by one on each successful get. When
 * the base class asks for an eviction, the bitmap with the lowest count is picked and its count
 * dropped. remove and clear keep the count map in step with the cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LeastUsedBitmapCache extends SizeLimitedBitmapCache {

    //图片使用次数
    private final Map<Bitmap, Integer> useCounts = Collections.synchronizedMap(new HashMap());

    public LeastUsedBitmapCache(int sizeLimit) {
        super(sizeLimit);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean result = super.put(key, value);
        if (result) {
            // Only counted when the superclass accepted the bitmap, so a rejected put leaves the
            // counts unchanged.
            useCounts.put(value, 0);//图片加入缓存时初始化使用次数为0
        }
        return result;
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        // A WeakReference lets the garbage collector clear the bitmap once no strong reference to
        // it remains.
        return new WeakReference<Bitmap>(value);
    }

    @Override
    protected int sizeOf(Bitmap value) {
        // Bytes per row times rows; for example, an ARGB_8888 bitmap 100 pixels wide has 400 row
        // bytes, and at 50 rows that gives 20000.
        return value.getRowBytes() * value.getHeight();
    }

    public void clear() {
        useCounts.clear();
        super.clear();
    }

    /**
     * 移除最少使用的图片
     */
    @Override
    protected Bitmap evictOldest() {
        Bitmap mostLongUsedBitmap = null;
        Integer leastUsedCount = 0;
        Set<Map.Entry<Bitmap, Integer>> entries = useCounts.entrySet();
        // Iterating a Collections.synchronizedMap view requires holding the map's own lock, or a
        // concurrent put could break the iteration.
        synchronized (useCounts) {
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (mostLongUsedBitmap == null) {
                    mostLongUsedBitmap = entry.getKey();
                    leastUsedCount = entry.getValue();
                } else {
                    Integer useCount = entry.getValue();
                    // The comparison is strict, so among equal counts the first entry in iteration
                    // order wins; for counts 3, 1, 1 the first 1 is chosen.
                    if (useCount < leastUsedCount) {
                        mostLongUsedBitmap = entry.getKey();
                        leastUsedCount = useCount;
                    }
                }
            }
        }
        // The chosen bitmap's count is dropped here; if the map was empty, the choice is null and
        // null is returned.
        useCounts.remove(mostLongUsedBitmap);
        return mostLongUsedBitmap;
    }

    /**
     * 获取缓存中的图片并在使用次数上加1
     */
    public Bitmap get(String key) {
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            Integer cuont = useCounts.get(bitmap);
            // A bitmap with no count entry is returned without being counted.
            if (cuont != null) {
                useCounts.put(bitmap, (cuont + 1));
            }
        }
        return bitmap;
    }

    //移除缓存时同时移除该图片的使用次数
    public Bitmap remove(String key) {
        // The lookup goes through super.get so that it does not count as a use; the count is
        // dropped before the entry itself is removed.
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            useCounts.remove(bitmap);
        }
        return super.remove(key);
    }
}
