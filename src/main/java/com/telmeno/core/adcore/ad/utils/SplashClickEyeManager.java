package com.telmeno.core.adcore.ad.utils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/** Holds the CSJ splash whose small "click-eye" window is to follow the splash, and moves the splash view out of it. */
public final class SplashClickEyeManager {
    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();
    private boolean supported;
    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public void setSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public void clear() {
        splashAd = null;
        splashView = null;
        decorView = null;
    }

    /** Takes the splash view out of its parent so the small window can be shown in the container. */
    public ViewGroup startClickEyeAnimation(View view, ViewGroup container, AnimationCallback callback) {
        if (view == null || container == null) {
            return null;
        }
        if (callback != null) {
            callback.onAnimationStart(0);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (callback != null) {
            callback.onAnimationEnd();
        }
        return container;
    }

    public interface AnimationCallback {
        void onAnimationStart(int animType);

        void onAnimationEnd();
    }
}
