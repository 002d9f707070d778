/*
 * Receives a loaded Bitmap together with its ImageAware target and the LoadedFrom source the image
 * loader reports.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap, ImageAware imageTarget, LoadedFrom loadedFrom);
}
