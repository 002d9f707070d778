/*
 * Binds the style-29 feed layout. Every getter looks its view up by id in mAdContainer on each
 * call, and nothing is cached. getBannerIV returns null, and images go through an
 * AdvancedBannerRender on the fl_ad_img container instead. The click view and the button view are
 * the same tv_ad_btn view. Four public setters write app version, author, privacy and permission
 * text into their own TextViews.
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

/**
 * 带应用信息（版本、开发者、隐私协议、权限）的信息流样式
 */
public class NativeAdStyle29 extends BaseFeedRender {

    public NativeAdStyle29(Context context, ViewGroup adViewContainer) {
        super(context, adViewContainer);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_29;
    }

    @Override
    protected void initBannerRender() {
        // The one-argument constructor means square corners, no height wrapping and FIT_XY images
        // unless setImageStyle is called on the render later.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    public void setAdAppVersionName(String versionName) {
        setText(R.id.tv_app_version, versionName);
    }

    public void setAdAppAuthorName(String authorName) {
        setText(R.id.tv_app_author, authorName);
    }

    public void setAdAppPrivacyAgreement(String privacyAgreement) {
        setText(R.id.tv_app_privacy, privacyAgreement);
    }

    public void setAdAppPermissions(String permissions) {
        setText(R.id.tv_app_permissions, permissions);
    }

    /**
     * The id must exist in the inflated layout, since the view found here is used without a null
     * check.
     */
    private void setText(int id, String text) {
        TextView textView = mAdContainer.findViewById(id);
        textView.setText(text);
    }
}
