/*
 * Supplies the layout resource and the child views that the BaseFeedRender base class fills for a
 * native ad that has no banner image. The ad container is mAdContainer, and each getter finds its
 * view by id in it on every call, with no caching. The banner hooks are empty: no banner render is
 * installed, getBannerIV gives null and the banner container is the whole ad container. Only the
 * action button is returned as the click view, and setNativeDate adds nothing beyond the base
 * class behaviour.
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

import unnamed.AdViewBase;

public class NativeAdStyleNoneBanner extends BaseFeedRender {


    public NativeAdStyleNoneBanner(Context ctx, ViewGroup adContainer) {
        super(ctx, adContainer);
    }

    /**
     * Installs no banner render, unlike SplashStyle, because this style has no image to show.
     */
    @Override
    protected void initBannerRender() {
        long beginTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650007L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns null because this layout has no banner ImageView.
     */
    @Override
    public ImageView getBannerIV() {
        long beginTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650007L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the whole ad container itself rather than a child group, because there is no
     * separate image area in this style.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long beginTime = System.currentTimeMillis();
        ViewGroup container = mAdContainer;
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650007L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * Like the lookups below, this gives null if the inflated layout lacks the id, and the cast
     * throws ClassCastException if the id belongs to a view of another type.
     */
    @Override
    public ImageView getAdTagIV() {
        long beginTime = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650007L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Finds the title text by the generic title id, whereas SplashStyle uses its own
     * splash-specific ids for the same roles.
     */
    @Override
    public TextView getAdTitleTV() {
        long beginTime = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.title);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650007L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Finds the icon by the icon id in the ad container.
     */
    @Override
    public ImageView getIconIV() {
        long beginTime = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.icon);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650007L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The description text comes from the sub_title view.
     */
    @Override
    public TextView getDesTV() {
        long beginTime = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.sub_title);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650007L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Finds the action button, which getClickView also returns.
     */
    @Override
    public TextView getBtnTV() {
        long beginTime = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.btn);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650007L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The action button doubles as the click view, so only taps on the button go through the view
     * returned here, not taps elsewhere on the card.
     */
    @NonNull
    @Override
    public View getClickView() {
        long beginTime = System.currentTimeMillis();
        TextView btnTV = getBtnTV();
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650007L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }

    /**
     * Finds the close control by the close_btn id.
     */
    @Override
    public View getCloseBtn() {
        long beginTime = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650007L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Layout resource for this style, in which all the ids looked up above are expected to exist.
     */
    @Override
    public int getAdContainerLayout(){
        long beginTime = System.currentTimeMillis();
        int layout = R.layout.ssdk_native_ad_style_no_banner;
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650007L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    /**
     * Delegates unchanged to the base class.
     */
    @Override
    public void setNativeDate(AdViewBase<?> adBase) {
        long beginTime = System.currentTimeMillis();
        super.setNativeDate(adBase);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650007L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
