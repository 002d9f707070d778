/*
 * Loads the ad's first image URL into the ImageView given at construction, using the universal
 * image loader and shared display options; a null view, a null ad, or a missing or empty URL list
 * makes render do nothing.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.AdViewBase;
import unnamed.ImageLoaderHelper;

/**
 * 把广告的第一张图显示在给定的ImageView里
 */
public class ImageBannerRender extends BaseBannerRender {
    private final ImageView mImageView;

    public ImageBannerRender(ImageView imageView) {
        mImageView = imageView;
    }

    @Override
    public void render(AdViewBase<?> adViewBase) {
        List<String> urls = adViewBase == null ? null : adViewBase.getImageUrls();
        if (mImageView != null && urls != null && !urls.isEmpty()) {
            ImageLoader.getInstance().displayImage(urls.get(0), mImageView, ImageLoaderHelper.getDisplayOptions());
        }
    }
}
