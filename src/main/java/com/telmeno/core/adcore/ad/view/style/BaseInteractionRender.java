/*
 * Base class for interstitial-style native ad renderers that builds the banner renderer and
 * forwards countdown ticks to a text renderer. The constructor installs a TextCountdownRender when
 * the layout has a countdown TextView. After that, renderCountdownTime passes each value to it and
 * does nothing when none was installed. initBannerRender wraps the banner container in an
 * AdvancedBannerRender and applies getImageStyle unless it returns 0. Each method times itself and
 * prints the elapsed milliseconds only above a fixed threshold.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.AdViewBase;
import unnamed.Renderer;
import unnamed.TextCountdownRender;

public abstract class BaseInteractionRender extends BaseNativeAdRender implements IInteractionAdRender {
    /**
     * Stays null when no countdown TextView exists, which makes renderCountdownTime a no-op.
     */
    private Renderer mCountdownRender;


    public BaseInteractionRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // This runs before a subclass constructor's own field initializers, so an override of
        // getCountdownTV cannot rely on subclass fields yet.
        initCountdownRender();
    }

    @AdvancedBannerRender.ImageStyle
    protected int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        // prints the elapsed time only if it exceeds the threshold
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700649991L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        int style = getImageStyle();
        if (style != 0) {
            bannerRender.setImageStyle(style);
        }
        // The image style is applied before the render is handed to the base class.
        setBannerRender(bannerRender);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700649991L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void initCountdownRender() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView countdownTV = getCountdownTV();
        if (countdownTV != null) {
            setCountdownTimeRender(new TextCountdownRender(countdownTV));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700649991L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(final AdViewBase<?> adData) {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds nothing beyond the base binding except the timing check.
        super.setNativeDate(adData);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700649991L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setEnableDownloadGuide(boolean isEnable) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700649991L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void renderCountdownTime(int time) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reading the field once keeps the null check and the render call on the same reference.
        Renderer countdownRender = this.mCountdownRender;
        if (countdownRender != null) {
            countdownRender.render(time);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700649991L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Package-private, so only classes in this package can replace the countdown renderer; passing
     * null turns countdown rendering off.
     */
    void setCountdownTimeRender(Renderer renderer) {
        long currentTimeMillis = System.currentTimeMillis();
        mCountdownRender = renderer;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700649991L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
