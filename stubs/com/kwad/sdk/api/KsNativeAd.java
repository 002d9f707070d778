package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the Kuaishou ad SDK (com.kwad, an ad service, not served by any registry and not rebuilt): only the members
 * that the adapters call. A load answers, on the main thread and with no network, with ads made from the request (KsScene);
 * show and click go through the listeners that the adapter set.
 */
public class KsNativeAd {
    private final KsScene scene;
    private final int index;
    private boolean shown;

    KsNativeAd(KsScene scene, int index) {
        this.scene = scene;
        this.index = index;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /** Binds the ad to the adapter's views: the ad shows in them (its exposure counts once), a click on one of them is the ad's click. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        if (!shown) KsAdSDK.post(() -> listener.onAdShow(this));
        shown = true;
    }

    /** An image ad has no video view. */
    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return null;
    }

    public String getActionDescription() {
        return "Open";
    }

    public String getAdDescription() {
        return "Kuaishou native ad " + scene.posId + " #" + index;
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getAdSource() {
        return "kuaishou";
    }

    public String getAppName() {
        return "";
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    /** 1: download, 2: landing page. */
    public int getInteractionType() {
        return 2;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }
}
