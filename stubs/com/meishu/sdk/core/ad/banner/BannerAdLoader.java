package com.meishu.sdk.core.ad.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meishu.sdk.core.loader.AdData;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.loader.MainThread;

/*
 * Stand-in for the Meishu ad SDK (com.meishu.sdk, an ad service, not served by any registry and not rebuilt): only the
 * members that the adapters call. A load answers, on the main thread and with no network, with ads made from the request
 * (position id, count); exposure and click go through the listeners that the adapter set.
 */
public class BannerAdLoader {
    private final Activity activity;
    private final String posId;
    private final BannerAdListener listener;
    private boolean loaded;

    public BannerAdLoader(Activity activity, String posId, BannerAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /** The loaded ad's price in cents, as text; no price before a load. */
    public String eCPM() {
        return loaded ? "0" : null;
    }

    /** Loads the position's banner; a position without an id fails. */
    public void loadAd() {
        IBannerAd ad = new Banner();
        MainThread.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdPlatformError(new AdPlatformError(20001, "no position id"));
                listener.onAdError();
                return;
            }
            loaded = true;
            listener.onAdLoaded(ad);
            listener.onAdReady(ad);
        });
    }

    public void destroy() {
    }

    private class Banner implements IBannerAd {
        private InteractionListener interactionListener;
        private boolean closeVisible;
        private int width = ViewGroup.LayoutParams.MATCH_PARENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        @Override
        public void setInteractionListener(InteractionListener l) {
            interactionListener = l;
        }

        @Override
        public AdData getData() {
            return new AdData(posId);
        }

        @Override
        public void setCloseButtonVisible(boolean visible) {
            closeVisible = visible;
        }

        @Override
        public void setWidthAndHeight(int w, int h) {
            if (w > 0) width = w;
            if (h > 0) height = h;
        }

        /** The banner's view: handing it out shows it; a click is the ad's click, a long click its close button. */
        @Override
        public View getAdView() {
            TextView view = new TextView(activity);
            view.setText("Meishu banner ad " + posId);
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            view.setOnClickListener(v -> {
                if (interactionListener != null) interactionListener.onAdClicked();
            });
            if (closeVisible) {
                view.setOnLongClickListener(v -> {
                    listener.onAdClosed();
                    return true;
                });
            }
            MainThread.post(listener::onAdExposure);
            return view;
        }
    }
}
