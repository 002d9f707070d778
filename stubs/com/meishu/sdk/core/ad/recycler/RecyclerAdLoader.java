package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.text.TextUtils;

import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.MainThread;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the Meishu ad SDK (com.meishu.sdk, an ad service, not served by any registry and not rebuilt): only the
 * members that the adapters call. A load answers, on the main thread and with no network, with ads made from the request
 * (position id, count); exposure and click go through the listeners that the adapter set.
 */
public class RecyclerAdLoader {
    private final String posId;
    private final int count;
    private final RecyclerAdListener listener;
    private boolean loaded;

    public RecyclerAdLoader(Activity activity, String posId, int count, RecyclerAdListener listener) {
        this.posId = posId;
        this.count = count;
        this.listener = listener;
    }

    /** The loaded ads' price in cents, as text; no price before a load. */
    public String eCPM() {
        return loaded ? "0" : null;
    }

    /** Loads count ads of the position; a position without an id fails. */
    public void loadAd() {
        List<RecyclerAdData> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(new RecyclerAdData(posId, i, listener));
        MainThread.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdPlatformError(new AdPlatformError(20001, "no position id"));
                listener.onAdError();
                return;
            }
            loaded = true;
            listener.onAdLoaded(list);
            listener.onAdReady(list);
        });
    }

    public void destroy() {
    }
}
