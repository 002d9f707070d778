package com.sigmob.windad.Splash;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad, an ad service, not served by any registry and not rebuilt): only the
 * members that the adapters call. A load answers, on the main thread and with no network, with an ad made from the request
 * (placement id, bid token); show, reward, click and close go through the listeners that the adapter set.
 */
public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private String token;
    private boolean ready;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        loadAd(null);
    }

    /** Loads the splash of the placement (with a bid's token when there is one); a placement without an id fails. */
    public void loadAd(String token) {
        this.token = token;
        String id = request.getPlacementId();
        WindAds.post(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.onSplashAdLoadFail(new WindAdError(600100, "no placement id"), id);
            } else {
                ready = true;
                listener.onSplashAdLoadSuccess(id);
            }
        });
    }

    /** Puts the splash into the container; a tap on it is a click, its end (tap on "skip") closes it. */
    public void show(ViewGroup container) {
        String id = request.getPlacementId();
        TextView view = new TextView(container.getContext());
        view.setText(token != null ? id + " " + token : id);
        view.setOnClickListener(v -> listener.onSplashAdClick(id));
        view.setOnLongClickListener(v -> {
            listener.onSplashAdSkip(id);
            if (!request.isDisableAutoHideAd()) container.removeView(view);
            listener.onSplashAdClose(id);
            return true;
        });
        container.addView(view);
        ready = false;
        WindAds.post(() -> listener.onSplashAdShow(id));
    }

    public void destroy() {
        ready = false;
    }
}
