/*
 * Shows an ad in the ssdk_interction_style_6 layout without a banner image: getBannerIV and
 * getAdTagIV return null, and initBannerRender is overridden without calling the superclass. The
 * other getters look up the icon, title, subtitle, button text, close and countdown views in
 * mAdContainer on every call, and the whole bottom_container takes clicks. setNativeDate lets the
 * superclass take the data first. It then fills a second set of views: a small app icon loaded
 * through Universal Image Loader, plus title_2 and sub_title_2 with the ad's title and
 * description.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import unnamed.AdViewBase;
import unnamed.ImageLoaderHelper;

public class InteractionStyleNoBanner extends BaseInteractionRender {
    /**
     * No setup beyond the superclass: unlike style 9 there are no animations and no view fields,
     * so every view comes from a fresh lookup.
     */
    public InteractionStyleNoBanner(Context ctx, ViewGroup container) {
        super(ctx, container);
    }

    @Override
    public int getAdContainerLayout() {

        long timeSDKInnerTemp = System.currentTimeMillis();
        final int ssdk_interction_style_6 = R.layout.ssdk_interction_style_6;
        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_interction_style_6;
         }

    /**
     * This layout has no ad tag view, so callers get null.
     */
    @Override
    public ImageView getAdTagIV() {
        long timeSDKInnerTemp = System.currentTimeMillis();
        
        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
         }

    @Override
    public ImageView getIconIV() {
        long timeSDKInnerTemp = System.currentTimeMillis();ImageView imageView= (ImageView) mAdContainer.findViewById(R.id.icon);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
         }

    /**
     * Returns the main title view; setNativeDate also writes the title into a second view,
     * title_2.
     */
    @Override
    public TextView getAdTitleTV() {
        long timeSDKInnerTemp = System.currentTimeMillis();
        TextView textView=(TextView) mAdContainer.findViewById(R.id.title);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
         }

    @Override
    public TextView getDesTV() {
        long timeSDKInnerTemp = System.currentTimeMillis();
        TextView desc=(TextView) mAdContainer.findViewById(R.id.sub_title);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
         }


    /**
     * Overridden so the superclass's banner setup is not called for this style; this matches
     * getBannerIV returning null.
     */
    @Override
    protected void initBannerRender() {
        long timeSDKInnerTemp = System.currentTimeMillis();
        
        long timeSDKInnerTemp2= System.currentTimeMillis();
            if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
                System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    /**
     * Returns fl_empty_ad_container as the banner area; it is the only banner-related view this
     * style returns.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long timeSDKInnerTemp = System.currentTimeMillis();ViewGroup viewGroup=(ViewGroup) mAdContainer.findViewById(R.id.fl_empty_ad_container);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
         }

    @Override
    public ImageView getBannerIV() {
        long timeSDKInnerTemp = System.currentTimeMillis();
        
        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
         }

    /**
     * The button text lives in tv_view, a different view from getClickView's target.
     */
    @Override
    public TextView getBtnTV() {
        long timeSDKInnerTemp = System.currentTimeMillis();TextView textView=(TextView ) mAdContainer.findViewById(R.id.tv_view);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;

    }


    @NonNull
    @Override
    public View getClickView() {
        long timeSDKInnerTemp = System.currentTimeMillis();View view=mAdContainer.findViewById(R.id.bottom_container);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public View getCloseBtn() {
        long timeSDKInnerTemp = System.currentTimeMillis();View view=mAdContainer.findViewById(R.id.iv_close);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
     }

    /**
     * There is no initCountdownRender override here, so however the superclass renders the
     * countdown applies to this view.
     */
    @Override
    public TextView getCountdownTV() {
        long timeSDKInnerTemp = System.currentTimeMillis();TextView textView= (TextView)mAdContainer.findViewById(R.id.sceneAdSdk_count_down_close);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }


    /**
     * super is called before the null check below, so it also receives a null nativeData.
     */
    @Override
    public void setNativeDate(AdViewBase<?> nativeData) {
        long timeSDKInnerTemp = System.currentTimeMillis();
        super.setNativeDate(nativeData);

        // With null data the extra bottom views keep whatever they showed before.
        if(nativeData!=null) {
            //设置图标
            ImageView logo = (ImageView) mAdContainer.findViewById(R.id.iv_app_icon_small);

            // Universal Image Loader loads the image in the background with the helper's display
            // options and sets it on logo when it is ready.
            ImageLoader.getInstance().displayImage(nativeData.getIconUrl(), logo, ImageLoaderHelper.getDisplayOptions());


            // title_2 and sub_title_2 repeat the title and description in the bottom area; setText
            // is called without a null check, so the layout must contain both ids.
            TextView bottomTitle = (TextView) mAdContainer.findViewById(R.id.title_2);
            bottomTitle.setText(nativeData.getTitle());

            TextView bottomSubTitle = (TextView) mAdContainer.findViewById(R.id.sub_title_2);
            bottomSubTitle.setText(nativeData.getDescription());
        }


        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
