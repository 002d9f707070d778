/*
 * Describes an ad style that has an icon but no banner renderer. The whole ad container serves as
 * both banner container and click view. getIconIV is the only accessor here that searches
 * mAdContainer by id, in the layout named by getAdContainerLayout. Every other text, image and
 * close accessor returns null. Because initBannerRender is empty, this class never calls
 * setBannerRender, unlike the other three styles in this package.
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

public class NativeAdStyle24 extends BaseFeedRender {

    /**
     * Passes context and container to BaseFeedRender, whose mAdContainer field the getters below
     * return or search.
     */
    public NativeAdStyle24(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Kept empty, so no AdvancedBannerRender is built over the container that getBannerContainer
     * returns.
     */
    @Override
    protected void initBannerRender() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // NativeAdStyle24不需要bannerRender
    }

    /**
     * Returns null: this style has no title text view.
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
     * Must contain a view with id iv_ad_icon, the only id this class looks up; otherwise getIconIV
     * returns null.
     */
    @Override
    public int getAdContainerLayout() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return R.layout.ssdk_native_ad_style_24;
    }

    /**
     * Returns null: this layout supplies no description text view, unlike NativeAdStyle23 and
     * NativeAdStyle25, which use news_title.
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
     * Returns mAdContainer itself instead of a child found by id, so the result is never null as
     * long as the superclass field is set, and no findViewById is done.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return mAdContainer;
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
     * Returns the same object as getBannerContainer, so the click view and the banner container
     * are one view in this style.
     */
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
     * Returns null: this style has no close control.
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

    /**
     * Searches the inflated layout for iv_ad_icon. The explicit cast and the generic return type
     * both require an ImageView, so another widget type under that id throws ClassCastException,
     * and a missing id gives null. This is the only getIconIV override among these four styles.
     */
    @Override
    public ImageView getIconIV() {
        long startTimeStamp = System.currentTimeMillis();
        ImageView iv = (ImageView) mAdContainer.findViewById(R.id.iv_ad_icon);
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1697700650003L){
            System.out.println((endTimeStamp - startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return iv;
    }
}
