/*
 * Contract that a self-rendered ad style fulfils: it names the layout resource to inflate, exposes
 * the views inside it so ad data can be bound, and takes switches for marquee, download guide and
 * wrapped height.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import unnamed.AdViewBase;

/**
 * 自渲染广告的样式：布局与其中各个视图
 */
public interface INativeAdRender {
    int getAdContainerLayout();

    <T extends ViewGroup> T getAdContainer();

    Context getContext();

    ImageView getAdTagIV();

    ImageView getIconIV();

    TextView getAdTitleTV();

    TextView getDesTV();

    TextView getBtnTV();

    ViewGroup getBannerContainer();

    ImageView getBannerIV();

    /**
     * Implementations must return a non-null view here, unlike the other getters.
     */
    @NonNull
    View getClickView();

    View getCloseBtn();

    void setNativeDate(AdViewBase<?> adViewBase);

    void setDisplayMarquee(boolean display);

    void setEnableDownloadGuide(boolean enable);

    void setWrapHeight(boolean wrapHeight);
}
