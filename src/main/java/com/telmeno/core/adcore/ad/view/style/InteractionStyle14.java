/*
 * Binds a news-card-like interstitial layout: title, info text, icon, close button and a default
 * button that doubles as the click target. It reports no countdown, banner image or discount view.
 * It replaces the base banner render with an AdvancedBannerRender drawn into the single-image
 * container, with corner radii taken from a dimension resource.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class InteractionStyle14 extends BaseInteractionRender {

    public InteractionStyle14(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_14;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @NonNull
    @Override
    public View getClickView() {
        // Returns the button view itself, so clicks and button text go to the same view.
        return getBtnTV();
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getCountdownTV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    protected TextView getAdDiscountTV() {
        // This layout has no discount text view, so the base receives null.
        return null;
    }

    @Override
    protected void initBannerRender() {
        // rounded top corners only
        int corner = mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner);
        // The dimension is read in pixels. A value of 12 px gives radii 12, 12, 0, 0 in the
        // constructor's argument order.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer(), corner, corner, 0, 0);
        // Image style is set directly on this render. This class does not override getImageStyle.
        bannerRender.setImageStyle(1);
        // super.initBannerRender is not called, so this render is the only banner render installed
        // for this style.
        setBannerRender(bannerRender);
    }
}
