package com.sigmob.windad.interstitial;

import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad, an ad service, not served by any registry and not rebuilt): only the
 * members that the adapters call. A load answers, on the main thread and with no network, with an ad made from the request
 * (placement id, bid token); show, reward, click and close go through the listeners that the adapter set.
 */
public class WindInterstitialAd {
    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;
    private boolean ready;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        loadAd(null);
    }

    /** Loads the interstitial of the placement (with a bid's token when there is one); a placement without an id fails. */
    public void loadAd(String token) {
        String id = request.getPlacementId();
        WindAds.post(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.onInterstitialAdLoadError(new WindAdError(600100, "no placement id"), id);
            } else {
                ready = true;
                listener.onInterstitialAdPreLoadSuccess(id);
                listener.onInterstitialAdLoadSuccess(id);
            }
        });
    }

    /** Plays the interstitial to its end and closes; one shown twice fails to play. */
    public void show(HashMap<String, String> options) {
        String id = request.getPlacementId();
        boolean wasReady = ready;
        ready = false;
        WindAds.post(() -> {
            if (!wasReady) {
                listener.onInterstitialAdPlayError(new WindAdError(600200, "ad not ready"), id);
                return;
            }
            listener.onInterstitialAdPlayStart(id);
            listener.onInterstitialAdPlayEnd(id);
            listener.onInterstitialAdClosed(id);
        });
    }

    public void destroy() {
        ready = false;
    }
}
