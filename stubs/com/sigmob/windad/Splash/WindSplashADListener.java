package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad, an ad service, not served by any registry and not rebuilt): only the
 * members that the adapters call. A load answers, on the main thread and with no network, with an ad made from the request
 * (placement id, bid token); show, reward, click and close go through the listeners that the adapter set.
 */
public interface WindSplashADListener {
    void onSplashAdClick(String placementId);

    void onSplashAdClose(String placementId);

    void onSplashAdLoadFail(WindAdError error, String placementId);

    void onSplashAdLoadSuccess(String placementId);

    void onSplashAdShow(String placementId);

    void onSplashAdShowError(WindAdError error, String placementId);

    void onSplashAdSkip(String placementId);
}
