/*
 * Holds everything one Universal Image Loader request needs: source URI, cache keys, target size,
 * scale types, downloader and decoding settings. The constructor takes the scale type, the
 * downloader extra and a flag from DisplayImageOptions, and builds a private copy of its
 * BitmapFactory.Options, copying the newer fields only on API levels that have them. All other
 * values are exposed through plain getters.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageLoadingInfo {

    private final String uri;
    private final String memoryCacheKey;
    private final String cacheKey;
    private final com.nostra13.universalimageloader.core.assist.ImageSize targetSize;
    private final ImageScaleType scaleType;
    private final ViewScaleType viewScaleType;
    private final ImageDownloader downloader;
    private final Object extraForDownloader;
    private final boolean syncLoading;

    private final BitmapFactory.Options decodingOptions;

    /**
     * displayOptions and its decoding options must be non-null, because both are dereferenced here
     * and in copyOptions.
     */
    public ImageLoadingInfo(String uri, String memoryCacheKey, String cacheKey,
                            com.nostra13.universalimageloader.core.assist.ImageSize targetSize, ViewScaleType viewScaleType,
                            ImageDownloader downloader, DisplayImageOptions displayOptions) {
        this.uri = uri;
        this.memoryCacheKey = memoryCacheKey;
        this.cacheKey = cacheKey;
        this.targetSize = targetSize;
        this.scaleType = displayOptions.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extraForDownloader = displayOptions.getExtraForDownloader();
        this.syncLoading = displayOptions.isConsiderExifParams();

        // A fresh Options object keeps this request's decoding settings apart from those held by
        // displayOptions, so setting fields on the copy leaves the original untouched.
        decodingOptions = new BitmapFactory.Options();
        copyOptions(displayOptions.getDecodingOptions(), this.decodingOptions);
    }

    /**
     * Copies field by field, and any field not listed keeps its BitmapFactory.Options default.
     * Object fields such as inTempStorage and inPreferredConfig are copied by reference, so both
     * objects share the same temp buffer.
     */
    private void copyOptions(BitmapFactory.Options srcOptions, BitmapFactory.Options targetOptions) {
        targetOptions.inDensity = srcOptions.inDensity;
        targetOptions.inDither = srcOptions.inDither;
        targetOptions.inInputShareable = srcOptions.inInputShareable;
        targetOptions.inJustDecodeBounds = srcOptions.inJustDecodeBounds;
        targetOptions.inPreferredConfig = srcOptions.inPreferredConfig;
        targetOptions.inPurgeable = srcOptions.inPurgeable;
        targetOptions.inSampleSize = srcOptions.inSampleSize;
        targetOptions.inScaled = srcOptions.inScaled;
        targetOptions.inScreenDensity = srcOptions.inScreenDensity;
        targetOptions.inTargetDensity = srcOptions.inTargetDensity;
        targetOptions.inTempStorage = srcOptions.inTempStorage;

        // These checks keep newer fields from being touched on older runtimes: on API 10 only
        // inPreferQualityOverSpeed is added, and inBitmap and inMutable need API 11 or higher.
        final int currentSDK = Build.VERSION.SDK_INT;
        if (currentSDK >= Build.VERSION_CODES.GINGERBREAD_MR1) copyPreferQualityOverSpeed(srcOptions, targetOptions);
        if (currentSDK >= Build.VERSION_CODES.HONEYCOMB) copyBitmapOptions(srcOptions, targetOptions);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    private void copyPreferQualityOverSpeed(BitmapFactory.Options srcOptions, BitmapFactory.Options targetOptions) {
        targetOptions.inPreferQualityOverSpeed = srcOptions.inPreferQualityOverSpeed;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void copyBitmapOptions(BitmapFactory.Options srcOptions, BitmapFactory.Options targetOptions) {
        targetOptions.inBitmap = srcOptions.inBitmap;
        targetOptions.inMutable = srcOptions.inMutable;
    }

    /**
     * Returns the internal copy itself, so any change a caller makes is seen by later readers of
     * this object.
     */
    public BitmapFactory.Options getDecodingOptions() {
        return decodingOptions;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public Object getExtraForDownloader() {
        return extraForDownloader;
    }

    public String getUri() {
        return uri;
    }

    public ImageScaleType getScaleType() {
        return scaleType;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public com.nostra13.universalimageloader.core.assist.ImageSize getTargetSize() {
        return targetSize;
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    public boolean isSyncLoading() {
        return syncLoading;
    }
}
