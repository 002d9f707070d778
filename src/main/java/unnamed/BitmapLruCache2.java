/*
 * Keeps a size-limited bitmap cache that, when space runs out, evicts the bitmap using the most
 * memory rather than the least recently used one. A side map records each bitmap's byte size when
 * the parent accepts a put. Remove, clear and eviction drop entries from that side map. Bitmaps
 * are held through weak references.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache2 extends SizeLimitedBitmapCache {
    /**
     * Wrapped as a synchronized map so each single call is atomic; iteration still needs the
     * explicit lock taken in evictOldest.
     */
    private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<>());

    // Evicts the largest cached bitmap
    @Override
    protected Bitmap evictOldest() {
        Set<Map.Entry<Bitmap, Integer>> entries = this.bitmapSizes.entrySet();
        Bitmap largest;
        // Iterating a synchronized map's entry set must hold the map's own lock, or a concurrent
        // change could throw ConcurrentModificationException.
        synchronized (this.bitmapSizes) {
            largest = null;
            Integer largestSize = null;
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (largest == null) {
                    largest = entry.getKey();
                    largestSize = entry.getValue();
                    continue;
                }
                Integer size = entry.getValue();
                // Strict greater-than keeps the earlier entry in iteration order on ties, so with
                // sizes 4000, 9000, 9000 the first 9000 bitmap reached wins.
                if (size.intValue() > largestSize.intValue()) {
                    largest = entry.getKey();
                    largestSize = size;
                }
            }
        }
        // When the map is empty, largest stays null and null is returned.
        this.bitmapSizes.remove(largest);
        return largest;
    }

    @Override
    public void clear() {
        this.bitmapSizes.clear();
        super.clear();
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap bitmap) {
        // Weak references let the garbage collector reclaim a bitmap that nothing else holds.
        return new WeakReference<Bitmap>(bitmap);
    }

    public BitmapLruCache2(int n) {
        super(n);
    }

    @Override
    public boolean put(String string, Bitmap bitmap) {
        if (super.put(string, bitmap)) {
            // The size is recorded only after the parent accepts the bitmap, so rejected puts
            // leave no entry behind.
            this.bitmapSizes.put(bitmap, this.sizeOf(bitmap));
            return true;
        }
        return false;
    }

    @Override
    public Bitmap remove(String string) {
        // The bitmap is fetched before the parent removes it, because the size map is keyed by
        // bitmap, not by string.
        Bitmap bitmap = super.get(string);
        if (bitmap != null) {
            this.bitmapSizes.remove(bitmap);
        }
        return super.remove(string);
    }

    @Override
    protected int sizeOf(Bitmap bitmap) {
        // Bytes per row times rows; for example, 400 row bytes and 300 rows give 120000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
