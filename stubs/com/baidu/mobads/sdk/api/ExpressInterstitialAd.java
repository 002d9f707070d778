/* Stand-in for the Baidu ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

/** Express interstitial: ready once its material is downloaded; show reports the exposure. */
public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String positionId) { }

    public void setAppSid(String appSid) { }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters request) { }

    public void load() {
        StandIn.post(() -> {
            listener.onADLoaded();
            ready = true;
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        StandIn.post(listener::onADExposed);
    }

    public String getECPMLevel() { return ""; }

    public void biddingFail(String price, HashMap<String, Object> info) { }
}
