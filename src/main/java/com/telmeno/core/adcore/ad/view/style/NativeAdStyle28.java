/*
 * Binds an icon, title, description and button layout for a native feed ad, plus an optional
 * marquee view. The constructor finds the marquee once, right after the superclass constructor
 * returns, configures its item count and colour arrays, and keeps it in mAdMarqueeView; the other
 * getters look their ids up anew on each call. initBannerRender is empty, so no banner render is
 * installed, while the image area is still exposed as fl_ad_img through getBannerContainer.
 * setDisplayMarquee first defers to the base class and then shows or hides the stored marquee view
 * according to the flag passed.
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
import com.telmeno.core.adcore.ad.view.AdMarqueeView;

import unnamed.ViewUtils;

/**
 * Unlike the other styles here, the click target is the button text view, not the container or
 * title.
 */
public class NativeAdStyle28 extends BaseFeedRender {
    /**
     * Found once in the constructor and kept for setDisplayMarquee; null when the layout has no
     * adMarqueeView.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle28(Context context, ViewGroup adViewContainer) {
        super(context, adViewContainer);
        // mAdContainer is read right after super(...), so it must already be set by the
        // BaseFeedRender constructor or this line throws NullPointerException.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // The null check skips configuration when the id is missing; the found view is cast to
        // AdMarqueeView, so another view type with this id would throw. Each colour array holds
        // three values, the same count passed to setItemCount.
        if (mAdMarqueeView != null) {
            ((AdMarqueeView) mAdMarqueeView).setItemCount(3);
            ((AdMarqueeView) mAdMarqueeView).setColors(new int[]{-12919553, -569857,
                    -11927743}, new int[]{-42663, -786638, -11796484});
        }

    }

    /**
     * Returns the layout resource id; adMarqueeView and every id used by the getters below are
     * searched for in mAdContainer.
     */
    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int ssdk_native_ad_style_28 = R.layout.ssdk_native_ad_style_28;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ssdk_native_ad_style_28;
    }

    /**
     * Left empty, so this style never calls setBannerRender and no AdvancedBannerRender wraps
     * fl_ad_img.
     */
    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Icon slot bound to tv_ad_icon; the cast requires an ImageView there.
     */
    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) mAdContainer.findViewById(R.id.tv_ad_icon);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    /**
     * The ad tag uses iv_tag in this layout, not the ad_tag id used by the other styles.
     */
    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) mAdContainer.findViewById(R.id.iv_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    /**
     * No banner ImageView; returns null on every call.
     */
    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * fl_ad_img must be a ViewGroup or the cast throws; it is exposed even though no banner render
     * is attached to it here.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Title, description and button text come from tv_ad_title, tv_ad_desc and tv_ad_btn
     * respectively, each looked up fresh per call.
     */
    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.tv_ad_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.tv_ad_desc);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    /**
     * tv_ad_btn is also the view getClickView returns, so this text view is both button label and
     * click target.
     */
    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    /**
     * close_btn is returned as a plain View, so any view type works; null if the layout lacks it.
     */
    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = mAdContainer.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return findViewById;
    }
    /**
     * Looks up tv_ad_btn again rather than returning the container, so only the button area is
     * handed out as clickable.
     */
    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        View viewGroup = mAdContainer.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Calls the base implementation before changing visibility, then shows the marquee for true
     * and hides it for false; both paths pass mAdMarqueeView even when the constructor found none.
     */
    @Override
    public void setDisplayMarquee(boolean display) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setDisplayMarquee(display);
        if (display) {
            ViewUtils.show(mAdMarqueeView);
        } else {
            ViewUtils.hide(mAdMarqueeView);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2>1697700650004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
