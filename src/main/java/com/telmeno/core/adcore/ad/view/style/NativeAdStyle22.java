/*
 * Binds a minimal native ad layout to the slots of BaseFeedRender. getAdContainerLayout names the
 * layout, and only the icon and close button are looked up by id in mAdContainer. Tag, title,
 * description, button and banner image return null. mAdContainer itself serves as both the click
 * view and the banner container. initBannerRender installs no render, unlike the other styles
 * shown.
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

/**
 * Only the icon and close button come from the layout by id; the container stands in for the click
 * and banner slots.
 */
public class NativeAdStyle22 extends BaseFeedRender {
    public NativeAdStyle22(Context context, ViewGroup container) {
        super(context,container);
    }

    @Override
    public int getAdContainerLayout() {
        long start = System.currentTimeMillis();
        // A replacement layout must keep iv_ad_icon and close_btn, since those are the only ids
        // looked up below.
        int layout = R.layout.ssdk_native_ad_style_22;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ImageView getIconIV() {
        long start = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The tag, title, description and button getters return null without any lookup.
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDesTV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseBtn() {
        long start = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Returns mAdContainer itself, so a tap anywhere on the ad area counts, as in style 20.
        ViewGroup container = mAdContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }


    @Override
    public ImageView getBannerIV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No dedicated image view exists for the banner in this style.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns the outer container instead of a child view, so no findViewById is needed and
        // the result is whatever mAdContainer holds at call time.
        ViewGroup container = mAdContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    protected void initBannerRender() {
        // This override never calls setBannerRender, so this style gets no AdvancedBannerRender.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
