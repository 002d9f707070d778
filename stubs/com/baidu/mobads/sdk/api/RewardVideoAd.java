/* Stand-in for the Baidu ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String positionId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) { }

    public void setDownloadAppConfirmPolicy(int policy) { }

    public void setUserId(String userId) { }

    public void setExtraInfo(String extra) { }

    public void setRequestParameters(RequestParameters request) { }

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

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdLoaded();

        void onAdClick();

        void onAdSkip(float progress);

        void playCompletion();

        void onAdFailed(String msg);

        void onAdClose(float progress);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onRewardVerify(boolean verify);
    }
}
