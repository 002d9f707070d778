package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the Kuaishou ad SDK (com.kwad, an ad service, not served by any registry and not rebuilt): only the members
 * that the adapters call. A load answers, on the main thread and with no network, with ads made from the request (KsScene);
 * show and click go through the listeners that the adapter set.
 */
public class KsDrawAd {
    private final KsScene scene;
    private AdInteractionListener listener;
    private View view;

    KsDrawAd(KsScene scene) {
        this.scene = scene;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The ad's one draw video view: once on screen it shows and starts the video. */
    public View getDrawView(Context context) {
        if (view != null) return view;
        TextView view = new TextView(context);
        view.setText("Kuaishou draw ad " + scene.posId);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        KsAdSDK.showOnAttach(view, () -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoPlayStart();
            }
        });
        return this.view = view;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayEnd();

        void onVideoPlayError();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayStart();
    }
}
