package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/*
 * Stand-in for the Kuaishou ad SDK (com.kwad, an ad service, not served by any registry and not rebuilt): only the members
 * that the adapters call. A load answers, on the main thread and with no network, with ads made from the request (KsScene);
 * show and click go through the listeners that the adapter set.
 */
public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public String getBidRequestToken(KsScene scene) {
            return "ks-bid-" + scene.posId;
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
            if (noPosId(scene, l::onError)) return;
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsFeedAd(scene, i));
            post(() -> l.onFeedAdLoad(ads));
        }

        @Override
        public void loadNativeAd(KsScene scene, NativeAdListener l) {
            if (noPosId(scene, l::onError)) return;
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsNativeAd(scene, i));
            post(() -> l.onNativeAdLoad(ads));
        }

        @Override
        public void loadDrawAd(KsScene scene, DrawAdListener l) {
            if (noPosId(scene, l::onError)) return;
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsDrawAd(scene));
            post(() -> l.onDrawAdLoad(ads));
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
            if (noPosId(scene, l::onError)) return;
            List<KsInterstitialAd> ads = new ArrayList<>();
            ads.add(new KsInterstitialAd(scene));
            post(() -> {
                l.onRequestResult(ads.size());
                l.onInterstitialAdLoad(ads);
            });
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
            if (noPosId(scene, l::onError)) return;
            List<KsRewardVideoAd> ads = new ArrayList<>();
            ads.add(new KsRewardVideoAd(scene));
            post(() -> {
                l.onRewardVideoResult(ads);
                l.onRewardVideoAdLoad(ads);
            });
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
            if (noPosId(scene, l::onError)) return;
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            ads.add(new KsFullScreenVideoAd(scene));
            post(() -> {
                l.onFullScreenVideoResult(ads);
                l.onFullScreenVideoAdLoad(ads);
            });
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
            if (noPosId(scene, l::onError)) return;
            KsSplashScreenAd ad = new KsSplashScreenAd(scene);
            post(() -> {
                l.onRequestResult(1);
                l.onSplashScreenAdLoad(ad);
            });
        }
    };

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /** A scene without a position id (one of 0 or less) fails its load through the listener. */
    private static boolean noPosId(KsScene scene, BiConsumer<Integer, String> onError) {
        if (scene.posId > 0) return false;
        post(() -> onError.accept(40003, "no position id"));
        return true;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Runs onShow once, on the main thread, when the view first comes on screen. */
    static void showOnAttach(View view, Runnable onShow) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
