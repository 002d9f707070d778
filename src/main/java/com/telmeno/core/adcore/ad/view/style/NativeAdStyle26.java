/*
 * Builds the same rounded banner as NativeAdStyle25, reading the ad_style_15_corner dimension and
 * wrapping the news_single_img container in an AdvancedBannerRender. Here, however, the layout
 * supplies nothing else to fill: the tag, title, description, banner image, button text and close
 * control all return null. The whole container is the click view. Because initBannerRender looks
 * up news_single_img, that view must already be inside mAdContainer when it runs, or the renderer
 * receives null.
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

public class NativeAdStyle26 extends BaseFeedRender {
    /**
     * Context and container go straight to BaseFeedRender, which owns the mAdContainer used below.
     */
    public NativeAdStyle26(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Returns null: this style has no ad-tag image.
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
     * The corner size comes from the same dimen as NativeAdStyle25, converted to whole pixels. For
     * example, a 4dp value at density 3.0 gives 12. That size and the banner container go to a new
     * renderer.
     */
    @Override
    protected void initBannerRender() {
        long startTimeStamp = System.currentTimeMillis();
        int corner = mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner);
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), corner));
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null: this style has no title view.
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
     * Only news_single_img is looked up in this layout; everything else the base class asks for is
     * null.
     */
    @Override
    public int getAdContainerLayout() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return R.layout.ssdk_native_ad_style_26;
    }

    /**
     * Returns null: this style has no description text view.
     */
    @Override
    public TextView getDesTV() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Returns null: there is no separate banner image view.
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
     * Searched on every call, including from initBannerRender; the result is null if
     * news_single_img is not in the current contents of mAdContainer.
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
     * Returns null, so unlike NativeAdStyle23 and NativeAdStyle25, this style supplies no close
     * control.
     */
    @Override
    public View getCloseBtn() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }
}
