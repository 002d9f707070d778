package com.meishu.sdk.core.ad.banner;

import android.view.View;

import com.meishu.sdk.core.loader.AdData;
import com.meishu.sdk.core.loader.InteractionListener;

/*
 * Stand-in for the Meishu ad SDK (com.meishu.sdk, an ad service, not served by any registry and not rebuilt): only the
 * members that the adapters call. A load answers, on the main thread and with no network, with ads made from the request
 * (position id, count); exposure and click go through the listeners that the adapter set.
 */
public interface IBannerAd {
    void setInteractionListener(InteractionListener listener);

    AdData getData();

    void setCloseButtonVisible(boolean visible);

    void setWidthAndHeight(int width, int height);

    View getAdView();
}
