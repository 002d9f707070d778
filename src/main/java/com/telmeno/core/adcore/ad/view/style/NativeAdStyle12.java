/*
 * Binds native ad style 12 to its layout by naming the layout resource and looking up the title,
 * description, button and image-container views inside mAdContainer, the container view held by
 * BaseFeedRender. The ad-tag image, banner image and close button are not part of this style, so
 * their getters return null. The action button also serves as the click target, and
 * initBannerRender wraps the image container in an AdvancedBannerRender. Every lookup goes through
 * mAdContainer, so it must be non-null before any getter or initBannerRender runs.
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

public class NativeAdStyle12 extends BaseFeedRender {

    public NativeAdStyle12(Context context, ViewGroup root) {
        super(context, root);

    }

    /**
     * Layout resource for this style; the getters below search it by id, so a replacement layout
     * must still contain news_info, news_title, news_single_img and tv_btn.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime= System.currentTimeMillis();
        int toReturn= R.layout.ssdk_native_ad_style_12;
        long currTime= System.currentTimeMillis();
        long dtTime= currTime-startTime;
        if(dtTime> 1697700650000L){
            System.out.println(dtTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * In this style the title is read from the view with id news_info, while getDesTV reads
     * news_title; renaming either id in the layout needs the matching change here.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime= System.currentTimeMillis();
        TextView toReturn= mAdContainer.findViewById(R.id.news_info);
        long currTime= System.currentTimeMillis();
        long dtTime= currTime-startTime;
        if(dtTime> 1697700650000L){
            System.out.println(dtTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public TextView getDesTV() {
        long startTime= System.currentTimeMillis();
        TextView toReturn= mAdContainer.findViewById(R.id.news_title);
        long currTime= System.currentTimeMillis();
        long dtTime= currTime-startTime;
        if(dtTime> 1697700650000L){
            System.out.println(dtTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * Holds the ad image; findViewById returns null when the layout lacks news_single_img, and
     * initBannerRender would then pass that null on to AdvancedBannerRender.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime= System.currentTimeMillis();
        ViewGroup toReturn= mAdContainer.findViewById(R.id.news_single_img);
        long currTime= System.currentTimeMillis();
        long dtTime= currTime-startTime;
        if(dtTime> 1697700650000L){
            System.out.println(dtTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * Null means this style has no ad-tag image, so callers must accept null here, as they must
     * for getBannerIV and getCloseBtn below.
     */
    @Override
    public ImageView getAdTagIV() {
        long startTime= System.currentTimeMillis();
        long currTime= System.currentTimeMillis();
        long dtTime= currTime-startTime;
        if(dtTime> 1697700650000L){
            System.out.println(dtTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime= System.currentTimeMillis();
        long currTime= System.currentTimeMillis();
        long dtTime= currTime-startTime;
        if(dtTime> 1697700650000L){
            System.out.println(dtTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long startTime= System.currentTimeMillis();
        TextView toReturn= mAdContainer.findViewById(R.id.tv_btn);
        long currTime= System.currentTimeMillis();
        long dtTime= currTime-startTime;
        if(dtTime> 1697700650000L){
            System.out.println(dtTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public View getCloseBtn() {
        long startTime= System.currentTimeMillis();
        long currTime= System.currentTimeMillis();
        long dtTime= currTime-startTime;
        if(dtTime> 1697700650000L){
            System.out.println(dtTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime= System.currentTimeMillis();
        View toReturn= getBtnTV();
        long currTime= System.currentTimeMillis();
        long dtTime= currTime-startTime;
        if(dtTime> 1697700650000L){
            System.out.println(dtTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * Creates the banner renderer on the container from getBannerContainer, so mAdContainer must
     * already hold the inflated layout; the extra true argument is passed through to
     * AdvancedBannerRender unchanged.
     */
    @Override
    protected void initBannerRender() {
        long startTime= System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), true));
        long currTime= System.currentTimeMillis();
        long dtTime= currTime-startTime;
        if(dtTime> 1697700650000L){
            System.out.println(dtTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
