package com.sigmob.windad.rewardVideo;

import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad, an ad service, not served by any registry and not rebuilt): only the
 * members that the adapters call. A load answers, on the main thread and with no network, with an ad made from the request
 * (placement id, bid token); show, reward, click and close go through the listeners that the adapter set.
 */
public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        loadAd(null);
    }

    /** Loads the video of the placement (with a bid's token when there is one); a placement without an id fails. */
    public void loadAd(String token) {
        String id = request.getPlacementId();
        WindAds.post(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.onRewardAdLoadError(new WindAdError(600100, "no placement id"), id);
            } else {
                ready = true;
                listener.onRewardAdPreLoadSuccess(id);
                listener.onRewardAdLoadSuccess(id);
            }
        });
    }

    /** Plays the video to its end, rewards the user and closes; a video shown twice fails to play. */
    public void show(HashMap<String, String> options) {
        String id = request.getPlacementId();
        boolean wasReady = ready;
        ready = false;
        WindAds.post(() -> {
            if (!wasReady) {
                listener.onRewardAdPlayError(new WindAdError(600200, "ad not ready"), id);
                return;
            }
            listener.onRewardAdPlayStart(id);
            listener.onRewardAdPlayEnd(id);
            listener.onRewardAdRewarded(new WindRewardInfo(true), id);
            listener.onRewardAdClosed(id);
        });
    }

    public void destroy() {
        ready = false;
    }
}
