/*
 * Wraps each bitmap given to createReference in a WeakReference, so the garbage collector can
 * reclaim it once nothing else holds it strongly.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakBitmapCache extends BaseBitmapCache {

    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }
}
