/*
 * Supplies the seventh custom feed ad style to BaseFeedRender. It names the layout resource to
 * inflate and looks up each ad part by view id inside the inherited mAdContainer. Apart from the
 * layout resource, its id lookups match the fifth style. Each getter runs findViewById on every
 * call, so the views must already be in mAdContainer, and a missing id yields null.
 * initBannerRender builds on getBannerContainer, and getClickView finds the same tv_ad_btn view
 * that getBtnTV returns.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

/**
 *
 * description 自定义样式信息流 7
 */
public class NativeAdStyle7 extends BaseFeedRender {
    /**
     * Both arguments go unchanged to BaseFeedRender; the getters below rely only on the inherited
     * mAdContainer.
     */
    public NativeAdStyle7(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Registers an AdvancedBannerRender built on getBannerContainer's frame; if fl_ad_img is not
     * found yet, the render receives null.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed>1697700650006L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ssdk_native_ad_style_7. The ids looked up below must exist there with matching view
     * types, otherwise lookups give null or casts throw ClassCastException.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int t = R.layout.ssdk_native_ad_style_7;
        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed>1697700650006L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;

    }

    /**
     * fl_ad_img must be a ViewGroup in this layout, or the cast throws.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup t = ((ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img));
        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed>1697700650006L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;

    }

    /**
     * Always returns null, so callers must handle the absence of a banner ImageView in this style.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed>1697700650006L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The title comes from the tv_ad_icon_name view, because tv_ad_title is the id getDesTV uses
     * here.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView t = (TextView) mAdContainer.findViewById(R.id.tv_ad_icon_name);
        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed>1697700650006L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;

    }

    /**
     * Description text is placed in the view with id tv_ad_title.
     */
    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView t = (TextView) mAdContainer.findViewById(R.id.tv_ad_title);
        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed>1697700650006L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup t = (ViewGroup) mAdContainer.findViewById(R.id.fl_shake_group);
        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed>1697700650006L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * iv_tag must be an ImageView in this layout because of the cast.
     */
    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView t = (ImageView) mAdContainer.findViewById(R.id.iv_tag);
        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed>1697700650006L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView t = (ImageView) mAdContainer.findViewById(R.id.iv_ad_icon);
        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed>1697700650006L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * tv_ad_btn is also the click target returned by getClickView, so changing this id affects
     * both.
     */
    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView t = (TextView) mAdContainer.findViewById(R.id.tv_ad_btn);
        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed>1697700650006L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View t = mAdContainer.findViewById(R.id.tv_ad_btn);
        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed>1697700650006L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * The close button is returned as a plain View, so any view type may carry close_btn.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View t = mAdContainer.findViewById(R.id.close_btn);
        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed>1697700650006L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }
}
