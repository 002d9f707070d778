/* Stand-in for the Baidu ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class FullScreenVideoAd {
    private final String positionId;
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String positionId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters request) { }

    public void setAppSid(String appSid) { }

    /** Loads the position's video; a position without an id fails. */
    public void load() {
        StandIn.post(() -> {
            if (TextUtils.isEmpty(positionId)) {
                listener.onAdFailed("no position id");
                return;
            }
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /** Plays the video to its end and closes. */
    public void show() {
        StandIn.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        });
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
