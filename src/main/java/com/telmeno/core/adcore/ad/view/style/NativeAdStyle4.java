/*
 * Binds a native feed ad layout with a title, a description and a row of several images. The whole
 * mAdContainer serves as both banner container and click target, and the getters for the ad tag,
 * banner image and button return null. setNativeDate lets BaseFeedRender bind its data first, then
 * finds multiple_img_container and hands it the ad's image URLs. initImgLayout fills the
 * container's child ImageViews in order through the universal image loader, or hides the container
 * when there are no URLs.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import java.util.List;

import unnamed.AdViewBase;
import unnamed.ImageLoaderHelper;
import unnamed.ViewUtils;

/**
 * Has no initBannerRender override, so the BaseFeedRender behaviour for it applies to this style.
 */
public class NativeAdStyle4 extends BaseFeedRender {

    /**
     * Forwards to BaseFeedRender; image loading waits until setNativeDate is called.
     */
    public NativeAdStyle4(Context context, ViewGroup adViewContainer) {
        super(context, adViewContainer);
    }

    /**
     * Returns the layout resource id that holds news_info, news_title, close_btn and
     * multiple_img_container.
     */
    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int ssdk_native_ad_style_4 = R.layout.ssdk_native_ad_style_4;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ssdk_native_ad_style_4;
    }

    /**
     * No ad tag image in this layout; returns null.
     */
    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * No banner ImageView; returns null.
     */
    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the root container itself rather than a child view, so banner handling covers the
     * whole ad view.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdContainer;
    }

    /**
     * The title comes from news_info; the description in getDesTV comes from news_title.
     */
    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.news_info);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.news_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    /**
     * No button text; returns null.
     */
    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * close_btn is returned as a plain View, or null if the layout lacks it.
     */
    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = mAdContainer.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return findViewById;
    }
    /**
     * The whole container is returned as the click target; getBannerContainer returns the same
     * object.
     */
    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = mAdContainer;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Precondition: every child of container up to the number of URLs is an ImageView, since each
     * is cast without a check. Each URL is passed to ImageLoader.displayImage with the shared
     * display options from ImageLoaderHelper.
     */
    private void initImgLayout(LinearLayout container, List<String> list) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty list hides the whole row and returns before any child is touched.
        if (list == null || list.isEmpty()) {
            ViewUtils.hide(container);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if(currentTimeMillis2>1697700650005L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Clamps to the shorter side: 5 URLs and 3 children give size 3, so URLs 4 and 5 are
        // ignored; 2 URLs and 3 children fill children 0 and 1 and leave child 2 at its current
        // visibility.
        int size = Math.min(list.size(), container.getChildCount());
        for (int i = 0; i < size; i++) {
            ImageView imageView = (ImageView) container.getChildAt(i);
            if (i < container.getChildCount()) {
                // Each filled child is shown before its image is requested, so a child hidden by
                // an earlier call becomes visible again.
                ViewUtils.show(imageView);
                ImageLoader.getInstance().displayImage(list.get(i), imageView, ImageLoaderHelper.getDisplayOptions());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        // The container is shown after the loop, reversing a hide from an earlier call with an
        // empty list.
        ViewUtils.show(container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Runs the base binding first, then the image row; the row is skipped when the layout has no
     * multiple_img_container, and the LinearLayout cast throws if that id holds another view type.
     */
    @Override
    public void setNativeDate(AdViewBase<?> adCache) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(adCache);
        LinearLayout imgContainer = (LinearLayout) mAdContainer.findViewById(R.id.multiple_img_container);
        if (imgContainer != null) {
            // getImageUrls may return null or an empty list; initImgLayout treats both by hiding
            // the row.
            initImgLayout(imgContainer, adCache.getImageUrls());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
