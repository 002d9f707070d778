/*
 * Binds the parts of a native feed ad to the views of the ssdk_native_ad_style_1 layout for
 * BaseFeedRender. Each getter looks up its view by id in the inherited mAdContainer, and
 * initBannerRender wraps the banner container in an AdvancedBannerRender.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle1 extends BaseFeedRender{

    public NativeAdStyle1(Context activity, ViewGroup adContainer) {
        super(activity, adContainer );
    }

    @Override
    public int getAdContainerLayout() {
        
        return R.layout.ssdk_native_ad_style_1;
    }

    @Override
    public ImageView getAdTagIV() {
        
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconIV() {
        
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public TextView getAdTitleTV() {
        
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDesTV() {
        
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }
    @Override
    public ViewGroup getBannerContainer() {
        
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }
    /**
     * Null is returned because this style uses no separate banner image view. Its banner slot is
     * only the container that initBannerRender hands to AdvancedBannerRender.
     */
    @Override
    public ImageView getBannerIV() {
        
        return null;
    }
    /**
     * May be null, since findViewById returns null when the layout has no fl_shake_group view.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        
        return mAdContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    public TextView getBtnTV() {
        
        return mAdContainer.findViewById(R.id.default_btn);
    }
    @NonNull
    @Override
    public View getClickView() {
        
        return getBtnTV();
    }
    
    @Override
    public View getCloseBtn() {
        
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    protected TextView getAdDiscountTV() {
        
        return mAdContainer.findViewById(R.id.discount_tag);
    }

    /**
     * Looks up the container again through getBannerContainer() rather than caching it, then
     * registers the new renderer with setBannerRender.
     */
    @Override
    protected void initBannerRender() {
        
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

}
