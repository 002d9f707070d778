package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.loader.AdPlatformError;

/*
 * Stand-in for the Meishu ad SDK (com.meishu.sdk, an ad service, not served by any registry and not rebuilt): only the
 * members that the adapters call. A load answers, on the main thread and with no network, with ads made from the request
 * (position id, count); exposure and click go through the listeners that the adapter set.
 */
public interface BannerAdListener {
    void onAdReady(IBannerAd ad);

    void onAdLoaded(IBannerAd ad);

    void onAdError();

    void onAdRenderFail(String msg, int code);

    void onAdExposure();

    void onAdClosed();

    void onAdPlatformError(AdPlatformError error);
}
