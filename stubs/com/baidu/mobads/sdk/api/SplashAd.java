/* Stand-in for the Baidu ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

/** Splash: loaded once cached; show puts a view with the position's text into the container. */
public class SplashAd {
    private final Context context;
    private final String positionId;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String positionId, RequestParameters request, SplashInteractionListener listener) {
        this.context = context;
        this.positionId = positionId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) { }

    public void load() {
        StandIn.post(() -> {
            if (TextUtils.isEmpty(positionId)) {
                listener.onAdFailed("no position id");
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("ad " + positionId);
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view);
        StandIn.post(listener::onAdPresent);
    }

    public void destroy() { }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) { }

    public void biddingFail(String price, HashMap<String, Object> info) { }
}
