/* Stand-in for the Baidu ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class RewardVideoAd {
    private final String positionId;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String positionId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) { }

    public void setDownloadAppConfirmPolicy(int policy) { }

    public void setUserId(String userId) { }

    public void setExtraInfo(String extra) { }

    public void setRequestParameters(RequestParameters request) { }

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

    /** Plays the video to its end, verifies the reward and closes. */
    public void show() {
        StandIn.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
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
