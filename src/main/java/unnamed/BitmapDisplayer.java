/*
 * Load callback that puts a finished bitmap straight into its image target, ignoring where the
 * bitmap came from.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Displays bitmap in {@link ImageAware}.
 */
public final class BitmapDisplayer implements BitmapLoadCallback {

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
    }
}
