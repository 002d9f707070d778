/* Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onNoAD(AdError error);
}
