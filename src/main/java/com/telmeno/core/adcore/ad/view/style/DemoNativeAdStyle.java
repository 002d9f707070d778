/*
 * Maps each view getter to a view in one fixed layout and draws the banner through an
 * AdvancedBannerRender built over the banner container rather than over an image view. The icon,
 * banner image and description getters return null. The constructor runs the superclass setup and
 * then throws IllegalStateException, so no instance is ever returned.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class DemoNativeAdStyle extends BaseFeedRender {

    public DemoNativeAdStyle(Context c, ViewGroup parent) {
        super(c,parent);
        // Throws every time, after super(c, parent) has completed.
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_2;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    @NonNull
    public View getClickView() {
        // Reuses the call-to-action button as the extra click view.
        return getBtnTV();
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    protected void initBannerRender() {
        // Builds the banner render over the banner container found in mAdContainer, which is why
        // getBannerIV returns null.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public ImageView getBannerIV() {

        return null;
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public TextView getDesTV() {

        return null;
    }

}
