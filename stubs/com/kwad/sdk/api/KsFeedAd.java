package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the Kuaishou ad SDK (com.kwad, an ad service, not served by any registry and not rebuilt): only the members
 * that the adapters call. A load answers, on the main thread and with no network, with ads made from the request (KsScene);
 * show and click go through the listeners that the adapter set.
 */
public class KsFeedAd {
    private final KsScene scene;
    private final int index;
    private AdInteractionListener listener;
    private View view;
    boolean soundEnable = true;

    KsFeedAd(KsScene scene, int index) {
        this.scene = scene;
        this.index = index;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setVideoSoundEnable(boolean enable) {
        soundEnable = enable;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The ad's one feed view, as wide as the request asked: it shows once on screen; a click is the ad's click, a long click its dislike. */
    public View getFeedView(Context context) {
        if (view != null) return view;
        TextView view = new TextView(context);
        view.setText("Kuaishou feed ad " + scene.posId + " #" + index);
        view.setLayoutParams(new ViewGroup.LayoutParams(scene.width > 0 ? scene.width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        view.setOnLongClickListener(v -> {
            if (listener != null) listener.onDislikeClicked();
            return true;
        });
        KsAdSDK.showOnAttach(view, () -> {
            if (listener != null) listener.onAdShow();
        });
        return this.view = view;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
