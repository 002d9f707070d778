/*
 * Binds a native feed ad to the ssdk_native_ad_style_11 layout, which omits icon and title views
 * and uses tv_ad_title for the description. It can add an AdMarqueeView styled from marqueeStyle
 * in the constructor. The getters look up views by id in the inherited mAdContainer, and
 * initBannerRender wraps fl_ad_img in an AdvancedBannerRender. setDisplayMarquee later refreshes
 * the marquee view stored at construction.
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
import com.telmeno.core.adcore.ad.view.AdMarqueeView;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.ViewUtils;

public class NativeAdStyle11 extends BaseFeedRender{
    /**
     * Holds the marquee view for the life of the object, or null if the layout has none, so later
     * refreshes reuse one instance.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle11(Context activity, ViewGroup adContainer, int marqueeStyle) {
        super(activity, adContainer );
        // Only possible after super(...), because inherited fields like mAdContainer are only
        // initialised once the superclass constructor has returned.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // Without this check the cast to AdMarqueeView would fail on a missing view; in that case
        // the marquee is simply skipped.
        if(mAdMarqueeView != null) {
            ((AdMarqueeView) mAdMarqueeView).setMarqueeStyle(marqueeStyle);

            // For style 2, a two-entry colour array with equal values is applied. For style 3, two
            // three-colour gradient arrays are applied. Other style numbers get no colour call.
            if(marqueeStyle == 2) {
                ((AdMarqueeView) mAdMarqueeView).setMarqueeColors(new int[] {0xFFFFCC00, 0xFFFFCC00});
            } else if (marqueeStyle == 3) {
                ((AdMarqueeView) mAdMarqueeView).setMarqueeGradientColors(
                        new int[] {0xFFFF639F,  0xFFF74DFF,0xFF9471FD},
                        new int[] {0xFFA4F4AB,  0xFFF3FF32,0xFFFFA85F});
            }
            // Follows every style and colour call, so setup works from the finished configuration.
            ViewUtils.setupMarquee(mAdMarqueeView);
        }
    }

    @Override
    public int getAdContainerLayout() {
        
        return R.layout.ssdk_native_ad_style_11;
    }

    @Override
    public ImageView getAdTagIV() {
        
        return mAdContainer.findViewById(R.id.iv_tag);
    }

    /**
     * Returns null because this layout has no icon view; getAdTitleTV below is null for the same
     * reason.
     */
    @Override
    public ImageView getIconIV() {
        
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        
        return null;
    }

    @Override
    public TextView getDesTV() {
        
        return mAdContainer.findViewById(R.id.tv_ad_title);
    }
    @Override
    public ViewGroup getBannerContainer() {
        
        return mAdContainer.findViewById(R.id.fl_ad_img);
    }
    @Override
    public ImageView getBannerIV() {
        
        return null;
    }
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        
        return mAdContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    public TextView getBtnTV() {
        
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }
    @NonNull
    @Override
    public View getClickView() {
        
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }
    
    @Override
    public View getCloseBtn() {
        
        return mAdContainer.findViewById(R.id.close_btn);
    }

    /**
     * Calls getBannerContainer() again instead of caching the view, then registers the renderer
     * through setBannerRender.
     */
    @Override
    protected void initBannerRender() {
        
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    /**
     * The base class handles the flag first, and then updateMarquee refreshes the stored view,
     * which may be null.
     */
    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        super.setDisplayMarquee(displayMarquee);
        
        ViewUtils.updateMarquee(mAdMarqueeView);
    }
}
