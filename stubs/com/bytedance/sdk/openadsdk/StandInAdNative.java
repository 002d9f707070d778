/* Stand-in for the CSJ (Pangle) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the AdSlot. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/** Answers each load with slot.adCount ads named after the slot's code id (a slot without one fails); show and click go to the listeners set. */
final class StandInAdNative implements TTAdNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    private TextView adView(AdSlot slot) {
        TextView view = new TextView(context);
        view.setText("ad " + slot.codeId);
        return view;
    }

    /** A slot without a code id fails its load through the listener. */
    private static boolean noCodeId(AdSlot slot, BiConsumer<Integer, String> onError) {
        if (!TextUtils.isEmpty(slot.codeId)) return false;
        post(() -> onError.accept(40006, "no code id"));
        return true;
    }

    private <T> List<T> many(AdSlot slot, java.util.function.IntFunction<T> make) {
        List<T> ads = new ArrayList<>();
        // Always makes at least one ad, with no network request behind it: an adCount of 0 or
        // below still yields one, and 3 yields three.
        for (int i = 0; i < Math.max(1, slot.adCount); i++) ads.add(make.apply(i));
        return ads;
    }

    @Override public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        if (noCodeId(slot, l::onError)) return;
        List<TTFeedAd> ads = many(slot, i -> new Feed(slot, i));
        post(() -> l.onFeedAdLoad(ads));
    }

    @Override public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener l) {
        if (noCodeId(slot, l::onError)) return;
        List<TTDrawFeedAd> ads = many(slot, i -> new Feed(slot, i));
        post(() -> l.onDrawFeedAdLoad(ads));
    }

    @Override public void loadNativeAd(AdSlot slot, NativeAdListener l) {
        if (noCodeId(slot, l::onError)) return;
        List<TTNativeAd> ads = many(slot, i -> new Feed(slot, i));
        post(() -> l.onNativeAdLoad(ads));
    }

    private void express(AdSlot slot, NativeExpressAdListener l) {
        if (noCodeId(slot, l::onError)) return;
        List<TTNativeExpressAd> ads = many(slot, i -> new Express(slot));
        post(() -> l.onNativeExpressAdLoad(ads));
    }

    @Override public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) { express(slot, l); }
    @Override public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { express(slot, l); }
    @Override public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) { express(slot, l); }
    @Override public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) { express(slot, l); }

    /**
     * No video is downloaded: load and both cached callbacks arrive together in one posted task.
     */
    @Override public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        if (noCodeId(slot, l::onError)) return;
        Video ad = new Video();
        post(() -> { l.onFullScreenVideoAdLoad(ad); l.onFullScreenVideoCached(); l.onFullScreenVideoCached(ad); });
    }

    @Override public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        if (noCodeId(slot, l::onError)) return;
        Video ad = new Video();
        post(() -> { l.onRewardVideoAdLoad(ad); l.onRewardVideoCached(); l.onRewardVideoCached(ad); });
    }

    /**
     * The timeout is ignored; load success and render success come back to back in one main-thread
     * task.
     */
    @Override public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
        if (noCodeId(slot, (code, msg) -> l.onSplashLoadFail(new CSJAdError(code, msg)))) return;
        Splash ad = new Splash(adView(slot));
        post(() -> { l.onSplashLoadSuccess(); l.onSplashRenderSuccess(ad); });
    }

    private static Map<String, Object> extra() {
        return new HashMap<>();
    }

    /** A self-render ad: title and images from the slot (code id, image size, index). */
    private final class Feed implements TTDrawFeedAd {
        private final AdSlot slot;
        private final int index;

        Feed(AdSlot slot, int index) {
            this.slot = slot;
            this.index = index;
        }

        @Override public void destroy() { }
        @Override public void setDownloadListener(TTAppDownloadListener listener) { }
        @Override public Map<String, Object> getMediaExtraInfo() { return extra(); }
        @Override public View getAdView() { return adView(slot); }
        @Override public String getButtonText() { return "open"; }
        @Override public String getDescription() { return "ad " + slot.codeId + " #" + index + " " + slot.imgWidth + "x" + slot.imgHeight; }
        @Override public TTImage getIcon() { return new TTImage("file:///ad/" + slot.codeId + "/icon.png"); }
        @Override public List<TTImage> getImageList() { return Collections.singletonList(new TTImage("file:///ad/" + slot.codeId + "/image.png")); }
        @Override public String getSource() { return slot.codeId; }
        @Override public String getTitle() { return "ad " + slot.codeId + " #" + index; }
        @Override public int getInteractionType() { return 3; }
        @Override public void setActivityForDownloadApp(Activity activity) { }
        @Override public void setCanInterruptVideoPlay(boolean can) { }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                               AdInteractionListener l) {
            if (clickViews != null) for (View v : clickViews) v.setOnClickListener(v1 -> l.onAdClicked(v1, this));
            if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(v1 -> l.onAdCreativeClick(v1, this));
            post(() -> l.onAdShow(this));
        }
    }

    /** A template ad: rendered at the slot's express size; shown when its view is attached to a window. */
    private final class Express implements TTNativeExpressAd {
        private final AdSlot slot;
        private final TextView view;
        private ExpressAdInteractionListener listener;

        Express(AdSlot slot) {
            this.slot = slot;
            view = adView(slot);
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, 1); });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdShow(v, 1); }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
        }

        /**
         * Render succeeds at once with the slot's express size, and the view is only a text view.
         */
        @Override public void render() {
            post(() -> { if (listener != null) listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight); });
        }

        @Override public void destroy() { }
        @Override public View getExpressAdView() { return view; }
        @Override public Map<String, Object> getMediaExtraInfo() { return extra(); }
        @Override public void setDownloadListener(TTAppDownloadListener l) { }
        @Override public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }
        /**
         * The dislike callback is ignored in this stub.
         */
        @Override public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { }
        @Override public void setCanInterruptVideoPlay(boolean can) { }

        @Override public void showInteractionExpressAd(Activity activity) {
            post(() -> { if (listener != null) listener.onAdShow(view, 1); });
        }
    }

    /** A full-screen or reward video: show plays it to its end (and rewards the user) and closes. */
    private static final class Video implements TTFullScreenVideoAd, TTRewardVideoAd {
        private FullScreenVideoAdInteractionListener fullListener;
        private RewardAdInteractionListener rewardListener;

        @Override public void setDownloadListener(TTAppDownloadListener listener) { }
        @Override public Map<String, Object> getMediaExtraInfo() { return extra(); }
        @Override public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { fullListener = l; }
        @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { rewardListener = l; }
        /**
         * Never expires in this stub.
         */
        @Override public long getExpirationTimestamp() { return Long.MAX_VALUE; }

        @Override public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
            showFullScreenVideoAd(activity);
        }

        @Override public void showFullScreenVideoAd(Activity activity) {
            post(() -> {
                if (fullListener == null) return;
                fullListener.onAdShow();
                fullListener.onVideoComplete();
                fullListener.onAdClose();
            });
        }

        /**
         * No video plays: show, completion, a verified reward with zero amount and empty name, and
         * close are all reported in one task.
         */
        @Override public void showRewardVideoAd(Activity activity) {
            post(() -> {
                if (rewardListener == null) return;
                rewardListener.onAdShow();
                rewardListener.onVideoComplete();
                rewardListener.onRewardVerify(true, 0, "", 0, "");
                rewardListener.onRewardArrived(true, 0, new Bundle());
                rewardListener.onAdClose();
            });
        }
    }

    /** A splash: shown in the container given, clicks go to the splash listener. */
    private static final class Splash implements CSJSplashAd {
        private final View view;
        private SplashAdListener listener;

        Splash(View view) {
            this.view = view;
            view.setOnClickListener(v -> { if (listener != null) listener.onSplashAdClick(this); });
        }

        @Override public Map<String, Object> getMediaExtraInfo() { return extra(); }
        @Override public int getInteractionType() { return 3; }
        @Override public void setDownloadListener(TTAppDownloadListener listener) { }
        @Override public void setSplashAdListener(SplashAdListener l) { listener = l; }
        @Override public View getSplashView() { return view; }
        /**
         * Click-eye calls do nothing in this stub.
         */
        @Override public void setSplashClickEyeListener(SplashClickEyeListener l) { }
        @Override public void showSplashClickEyeView(ViewGroup container) { }

        @Override public void showSplashView(ViewGroup container) {
            container.addView(view);
            post(() -> { if (listener != null) listener.onSplashAdShow(this); });
        }
    }
}
