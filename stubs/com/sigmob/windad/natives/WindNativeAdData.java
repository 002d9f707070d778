package com.sigmob.windad.natives;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAds;

import java.util.List;

/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad, an ad service, not served by any registry and not rebuilt): only the
 * members that the adapters call. A load answers, on the main thread and with no network, with an ad made from the request
 * (placement id, bid token); show, reward, click and close go through the listeners that the adapter set.
 */
public class WindNativeAdData {
    private final String placementId;
    private final String token;
    private NativeADEventListener listener;

    WindNativeAdData(String placementId, String token) {
        this.placementId = placementId;
        this.token = token;
    }

    public String getTitle() {
        return "Ad " + placementId;
    }

    public String getDesc() {
        return token != null ? "Bid " + token : "Placement " + placementId;
    }

    public String getCTAText() {
        return "Open";
    }

    /** Registers the ad's views: it is exposed once bound, and a tap on a click view is a click. */
    public void bindViewForInteraction(Context context, ViewGroup container, List<View> clickViews, NativeADEventListener listener) {
        boolean first = this.listener == null;
        this.listener = listener;
        for (View v : clickViews) {
            v.setOnClickListener(view -> {
                if (this.listener != null) this.listener.onADClicked();
            });
        }
        if (first) WindAds.post(() -> {
            if (this.listener != null) this.listener.onADExposed();
        });
    }

    public void resumeVideo() {
    }

    public void pauseVideo() {
    }

    public void destroy() {
        listener = null;
    }

    public interface NativeADEventListener {
        void onADExposed();

        void onADClicked();
    }
}
