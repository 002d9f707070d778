/* Stand-in for the Baidu ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdFailed(int code, String msg);

    void onNoAd(int code, String msg);

    void onADExposureFailed();

    void onADExposed();

    void onAdClick();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();

    void onAdClose();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
