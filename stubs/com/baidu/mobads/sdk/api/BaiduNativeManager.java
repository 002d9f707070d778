/* Stand-in for the Baidu ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BaiduNativeManager {
    static final int NO_ID = 1040001;
    private final Context context;
    private final String positionId;
    private final boolean cacheVideo;

    public BaiduNativeManager(Context context, String positionId) {
        this(context, positionId, false);
    }

    public BaiduNativeManager(Context context, String positionId, boolean cacheVideo) {
        this.context = context;
        this.positionId = positionId;
        this.cacheVideo = cacheVideo;
    }

    /**
     * The app sid is ignored in this stub.
     */
    public void setAppSid(String appSid) {
    }

    /**
     * No request goes out, unlike the Baidu SDK, which fetches feed ads over the network: this
     * stub answers on the main thread with one ad built from the position id, the cacheVideo flag
     * and the request, or with a failure when the position id is empty.
     */
    public void loadFeedAd(RequestParameters request, FeedAdListener listener) {
        if (TextUtils.isEmpty(positionId)) {
            StandIn.post(() -> listener.onNativeFail(NO_ID, "no position id"));
            return;
        }
        final List<NativeResponse> ads = Collections.singletonList(new XAdNativeResponse(positionId, cacheVideo, request));
        StandIn.post(() -> listener.onNativeLoad(ads));
    }

    public void loadExpressAd(RequestParameters request, ExpressAdListener listener) {
        if (TextUtils.isEmpty(positionId)) {
            StandIn.post(() -> listener.onNativeFail(NO_ID, "no position id"));
            return;
        }
        final List<ExpressResponse> ads = Collections.singletonList(new Express(context, positionId, request));
        StandIn.post(() -> listener.onNativeLoad(ads));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    /** A template ad: a view with the position's text; exposed when it is attached to a window. */
    private static final class Express implements ExpressResponse {
        private final TextView view;
        private final int width;
        private final int height;
        private ExpressInteractionListener listener;

        Express(Context context, String positionId, RequestParameters request) {
            view = new TextView(context);
            view.setText("ad " + positionId);
            width = request != null ? request.width : 0;
            height = request != null ? request.height : 0;
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdExposed(); }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
        }

        @Override public String getECPMLevel() { return ""; }
        @Override public void biddingSuccess(String price) { }
        @Override public void biddingFail(String price, HashMap<String, Object> info) { }
        @Override public boolean isAdAvailable() { return true; }
        @Override public View getExpressAdView() { return view; }
        @Override public int getStyleType() { return 0; }
        @Override public void bindInteractionActivity(Activity activity) { }
        @Override public void setInteractionListener(ExpressInteractionListener l) { listener = l; }

        @Override
        public void render() {
            StandIn.post(() -> { if (listener != null) listener.onAdRenderSuccess(view, width, height); });
        }
    }
}
