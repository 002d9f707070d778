/*
 * Binds a native ad layout built around a banner, one text line and a button to the slots of
 * BaseFeedRender. getAdContainerLayout names the layout, and getDesTV, getBtnTV and
 * getBannerContainer search mAdContainer by id. Every other view getter returns null. getClickView
 * reuses getBtnTV, so the button is the click target. initBannerRender wraps the banner container
 * in a one-argument AdvancedBannerRender.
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

/**
 * Only the description, button and banner-container slots come from the layout; icon, tag, title,
 * close and banner image stay empty.
 */
public class NativeAdStyle21 extends BaseFeedRender {
    public NativeAdStyle21(Context context, ViewGroup container) {
        super(context,container);
    }

    @Override
    public int getAdContainerLayout() {
        long start = System.currentTimeMillis();
        // A replacement layout must keep sceneadsdk_default_ad_title, default_btn and
        // news_single_img, since those are the only ids looked up below.
        int layout = R.layout.ssdk_native_ad_style_21;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ImageView getIconIV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The icon, tag, title and close getters skip the lookup and return null.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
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
        // The description slot is filled from the title id, so the ad's single text line appears
        // as a description here, whereas style 2 uses this id for the title.
        TextView view = mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseBtn() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Without a close button, this style offers no close control through this getter.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long start = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Delegates to getBtnTV, so the click target is the default_btn view as in style 2.
        TextView btn = getBtnTV();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }


    @Override
    public ImageView getBannerIV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // As in the other styles shown, banner content goes through the container and render
        // rather than a dedicated image view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // news_single_img hosts the banner, as in style 20.
        ViewGroup group = mAdContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    protected void initBannerRender() {
        long start = System.currentTimeMillis();
        // The container lookup runs inside this call, so mAdContainer must already be populated.
        // No dimension is passed here, unlike style 20.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
