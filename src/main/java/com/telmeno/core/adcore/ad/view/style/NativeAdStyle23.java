/*
 * Supplies the feed renderer with one native ad style: a layout resource plus the child views to
 * fill, each looked up by id inside the inherited mAdContainer. Views this layout does not have
 * are reported as null. The description, banner container and close control are looked up again on
 * every call rather than cached. initBannerRender builds an AdvancedBannerRender over whatever
 * getBannerContainer returns, so it gets a real view only once the layout from
 * getAdContainerLayout is inside mAdContainer; before that, findViewById yields null and null is
 * passed on.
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

public class NativeAdStyle23 extends BaseFeedRender {
    /**
     * Context and container go straight to BaseFeedRender; mAdContainer, used by every lookup
     * below, is inherited from it.
     */
    public NativeAdStyle23(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Builds the banner renderer over the news_single_img container from getBannerContainer,
     * passing only the flag true, whereas NativeAdStyle25 and NativeAdStyle26 pass a pixel corner
     * size instead.
     */
    @Override
    protected void initBannerRender() {
        long startTimeStamp = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), true));
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null because this style has no title view; the only text view it supplies comes from
     * getDesTV.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Returns null: this style provides no ad-tag image.
     */
    @Override
    public ImageView getAdTagIV() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Every id looked up in this class (news_title, news_single_img, close_btn) has to exist in
     * this layout, or the matching getter returns null.
     */
    @Override
    public int getAdContainerLayout() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return R.layout.ssdk_native_ad_style_23;
    }

    /**
     * The description is the view with id news_title. The generic findViewById casts to TextView,
     * so a view of another type under that id throws ClassCastException here.
     */
    @Override
    public TextView getDesTV() {
        long startTimeStamp = System.currentTimeMillis();
        TextView ll = mAdContainer.findViewById(R.id.news_title);
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ll;
    }

    /**
     * Returns null; banner content reaches the screen only through getBannerContainer and the
     * renderer set in initBannerRender.
     */
    @Override
    public ImageView getBannerIV() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Called by initBannerRender as well as by outside callers; the result is null whenever
     * news_single_img is not currently inside mAdContainer.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTimeStamp = System.currentTimeMillis();
        ViewGroup ll = mAdContainer.findViewById(R.id.news_single_img);
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ll;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return mAdContainer;
    }

    /**
     * Returns null: this style has no button text view.
     */
    @Override
    public TextView getBtnTV() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * The close control is found under id close_btn and typed as a plain View, so any widget type
     * works there without a cast failure.
     */
    @Override
    public View getCloseBtn() {
        long startTimeStamp = System.currentTimeMillis();
        View tv = mAdContainer.findViewById(R.id.close_btn);
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tv;
    }
}
