/*
 * Size-limited bitmap cache that evicts the least recently used entry. Entries the superclass
 * accepts are mirrored in an access-ordered LinkedHashMap, and evictOldest hands back the entry at
 * its head. Every put, get, remove and clear touches both the map and the superclass, which keeps
 * the two in step.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache extends SizeLimitedBitmapCache {
    private static final int INITIAL_CAPACITY = 10;
    private static final float LOAD_FACTOR = 1.1f;
    private final Map<String, Bitmap> bitmaps3;

    public BitmapLruCache(int maxSize) {
        super(maxSize);
        // The true flag orders iteration by access, least recent first; synchronizedMap guards
        // single calls but not iteration.
        bitmaps3 = Collections.synchronizedMap(new LinkedHashMap(10, 1.1f, true));
    }

    @Override
    public boolean put(String key, Bitmap val) {
        if (super.put(key, val)) {
            bitmaps3.put(key, val);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference(value);
    }

    @Override
    protected int sizeOf(Bitmap bitmap) {
        // Byte cost per bitmap: for example, 400 bytes per row over 50 rows counts as 20,000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public void clear() {
        bitmaps3.clear();
        super.clear();
    }

    @Override
    protected Bitmap evictOldest() {
        Bitmap bm = null;

        // Iterating a synchronized map needs its own lock on the map; returns null when the map is
        // empty.
        synchronized (bitmaps3) {
            Iterator<Map.Entry<String, Bitmap>> iterator = bitmaps3.entrySet().iterator();

            if (iterator.hasNext()) {
                bm = iterator.next().getValue();
                iterator.remove();
            }

            return bm;
        }
    }

    @Override
    public Bitmap get(String key) {
        // Reading the map moves the key to the most recent end, so a get delays that entry's
        // eviction.
        Bitmap bm = bitmaps3.get(key);
        return super.get(key);
    }

    @Override
    public Bitmap remove(String key) {
        bitmaps3.remove(key);
        return super.remove(key);
    }
}
