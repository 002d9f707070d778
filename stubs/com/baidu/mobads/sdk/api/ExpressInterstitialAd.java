/* Stand-in for the Baidu ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.HashMap;

/** Express interstitial: ready once its material is downloaded; show puts the position's ad on screen, to click and close. */
public class ExpressInterstitialAd {
    private final String positionId;
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String positionId) {
        this.positionId = positionId;
    }

    public void setAppSid(String appSid) { }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters request) { }

    /** Loads the position's ad; a position without an id fails. */
    public void load() {
        StandIn.post(() -> {
            if (TextUtils.isEmpty(positionId)) {
                listener.onAdFailed(BaiduNativeManager.NO_ID, "no position id");
                return;
            }
            listener.onADLoaded();
            ready = true;
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the ad in a dialog: a tap on it is a click, a long press its close button. */
    public void show(Activity activity) {
        TextView view = new TextView(activity);
        view.setText("ad " + positionId);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        view.setOnClickListener(v -> listener.onAdClick());
        view.setOnLongClickListener(v -> {
            dialog.dismiss();
            listener.onAdClose();
            return true;
        });
        dialog.show();
        StandIn.post(listener::onADExposed);
    }

    public String getECPMLevel() { return ""; }

    public void biddingFail(String price, HashMap<String, Object> info) { }
}
