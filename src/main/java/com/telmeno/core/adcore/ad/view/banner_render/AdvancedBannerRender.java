/*
 * Fills a container with an ad's visual. render clears the container, then either moves the ad's
 * media view into it at full size or, when there is none, adds a new ImageView for the first image
 * URL and loads it with the universal image loader. The scale type, height handling and corner
 * radii come from the constructor and setImageStyle, so setImageStyle must be called before render
 * to take effect. A loaded bitmap is passed to tryAndShow, which subclasses can override.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IntDef;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import unnamed.AdViewBase;
import unnamed.ImageLoaderHelper;
import unnamed.ViewUtils;

/**
 * 把广告的媒体视图放进图片区域，没有媒体视图时加一个ImageView显示第一张图（可带圆角）
 */
public class AdvancedBannerRender extends BaseBannerRender {

    /** 0：铺满区域；1：完整显示居中；2：裁剪铺满 */
    @IntDef({0, 1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageStyle {
    }

    private final ViewGroup mContainer;
    private final boolean mAdjustHeight;
    private final float[] mRadii;
    private int mImageStyle;

    public AdvancedBannerRender(ViewGroup container) {
        this(container, false, 0, 0, 0, 0);
    }

    public AdvancedBannerRender(ViewGroup container, boolean adjustHeight) {
        this(container, adjustHeight, 0, 0, 0, 0);
    }

    public AdvancedBannerRender(ViewGroup container, int corner) {
        this(container, false, corner, corner, corner, corner);
    }

    public AdvancedBannerRender(ViewGroup container, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this(container, false, topLeft, topRight, bottomRight, bottomLeft);
    }

    private AdvancedBannerRender(ViewGroup container, boolean adjustHeight, int tl, int tr, int br, int bl) {
        mContainer = container;
        mAdjustHeight = adjustHeight;
        // GradientDrawable.setCornerRadii takes an x and a y radius per corner in top-left,
        // top-right, bottom-right, bottom-left order, hence each value appears twice; the radii
        // are in pixels as given.
        mRadii = new float[]{tl, tl, tr, tr, br, br, bl, bl};
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        mImageStyle = imageStyle;
    }

    @Override
    public void render(AdViewBase<?> adViewBase) {
        if (mContainer == null || adViewBase == null) {
            return;
        }
        // Clearing first makes repeated renders replace views rather than stack them; an ad with
        // neither a media view nor images leaves the container empty.
        mContainer.removeAllViews();
        View mediaView = adViewBase.getMediaView();
        if (mediaView != null) {
            ViewUtils.removeFromParent(mediaView);
            mContainer.addView(mediaView, new ViewGroup.LayoutParams(-1, -1));
            return;
        }
        List<String> urls = adViewBase.getImageUrls();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        ImageView imageView = new ImageView(mContainer.getContext());
        // Style 1 maps to FIT_CENTER, 2 to CENTER_CROP, and 0 or any other value to FIT_XY.
        imageView.setScaleType(mImageStyle == 1 ? ImageView.ScaleType.FIT_CENTER
                : mImageStyle == 2 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(mAdjustHeight);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(mRadii);
        imageView.setBackground(shape);
        // The outline comes from the rounded background shape, so clipping to it rounds the image
        // corners too.
        imageView.setClipToOutline(true);
        // With adjustHeight the view wraps its height and adjustViewBounds keeps the image's
        // aspect ratio; otherwise it matches the container in both directions.
        mContainer.addView(imageView, new ViewGroup.LayoutParams(-1, mAdjustHeight ? -2 : -1));
        ImageLoader.getInstance().displayImage(urls.get(0), imageView, ImageLoaderHelper.getDisplayOptions(),
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (loadedImage != null) {
                            tryAndShow(loadedImage, imageView);
                        }
                    }
                });
    }

    protected void tryAndShow(Bitmap bitmap, ImageView bannerView) {
        bannerView.setImageBitmap(bitmap);
    }
}
