/*
 * Keeps bitmaps in a synchronized map from key to a reference made by the subclass's
 * createReference, so the kind of reference decides how long a cached bitmap stays reachable. put
 * wraps and stores the bitmap, while get and remove unwrap it, returning null when the key is
 * absent or its reference has been cleared.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class BaseBitmapCache implements MemoryCache {

    private final Map<String, Reference<Bitmap>> bitmaps = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    @Override
    public boolean put(String key, Bitmap bitmap) {
        this.bitmaps.put(key, createReference(bitmap));
        // Always reports success; any earlier entry under the same key is replaced.
        return true;
    }

    protected abstract Reference<Bitmap> createReference(Bitmap bitmap);

    @Override
    public void clear() {
        this.bitmaps.clear();
    }

    @Override
    public Bitmap get(String key) {
        Reference<Bitmap> reference = this.bitmaps.get(key);
        return reference != null ? reference.get() : null;
    }

    @Override
    public Collection<String> keys() {
        // Iterating a synchronized map's key set needs the map's own lock, and the copy lets
        // callers iterate afterwards without holding it.
        synchronized (this.bitmaps) {
            return new HashSet<>(this.bitmaps.keySet());
        }
    }

    @Override
    public Bitmap remove(String key) {
        Reference<Bitmap> rtn = this.bitmaps.remove(key);
        return rtn == null ? null : rtn.get();
    }
}
