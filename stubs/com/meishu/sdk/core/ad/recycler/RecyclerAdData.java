package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.AdData;
import com.meishu.sdk.core.loader.MainThread;

import java.util.List;

/*
 * Stand-in for the Meishu ad SDK (com.meishu.sdk, an ad service, not served by any registry and not rebuilt): only the
 * members that the adapters call. A load answers, on the main thread and with no network, with ads made from the request
 * (position id, count); exposure and click go through the listeners that the adapter set.
 */
public class RecyclerAdData {
    private final String posId;
    private final int index;
    private final RecyclerAdListener loaderListener;

    RecyclerAdData(String posId, int index, RecyclerAdListener loaderListener) {
        this.posId = posId;
        this.index = index;
        this.loaderListener = loaderListener;
    }

    public AdData getData() {
        return new AdData(posId);
    }

    /** 1: image, 2: video. */
    public int getAdPatternType() {
        return 1;
    }

    /** 1: download, 2: landing page. */
    public int getInteractionType() {
        return 2;
    }

    /** Binds the ad to the adapter's views: it shows in them, a click on one of them is the ad's click. */
    public void bindAdToView(Activity activity, ViewGroup container, List<View> clickViews, RecylcerAdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked());
        }
        MainThread.post(loaderListener::onAdExposure);
    }

    public void bindMediaView(ViewGroup container, RecyclerAdMediaListener listener) {
    }

    public String getContent() {
        return "Meishu ad " + posId + " #" + index;
    }

    public String getIconUrl() {
        return "";
    }

    public String[] getImgUrls() {
        return new String[]{"file:///meishu/" + posId + ".png"};
    }

    public String getFrom() {
        return "meishu";
    }

    public String getTitle() {
        return "Meishu " + posId;
    }

    public void destroy() {
    }
}
