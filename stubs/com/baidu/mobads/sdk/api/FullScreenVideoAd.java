/* Stand-in for the Baidu ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

public class FullScreenVideoAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String positionId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters request) { }

    public void setAppSid(String appSid) { }

    public void load() {
        StandIn.post(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        StandIn.post(listener::onAdShow);
    }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) { }

    public void biddingFail(String price, HashMap<String, Object> info) { }

    public interface FullScreenVideoAdListener {
        void onAdClick();

        void onAdLoaded();

        void onAdShow();

        void onAdSkip(float progress);

        void onAdClose(float progress);

        void playCompletion();

        void onAdFailed(String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
