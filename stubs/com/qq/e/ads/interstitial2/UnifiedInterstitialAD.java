/* Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.StandIn;

import java.util.Map;

/** Half- or full-screen interstitial: received on load, exposed on show. */
public class UnifiedInterstitialAD {
    private final String positionId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String positionId, UnifiedInterstitialADListener listener) {
        this(activity, positionId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String positionId, UnifiedInterstitialADListener listener,
                                 Map<String, String> options, String token) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) { }
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) { }

    public void loadAD() {
        StandIn.post(() -> { listener.onADReceive(); listener.onRenderSuccess(); });
    }

    public void loadFullScreenAD() {
        StandIn.post(() -> { listener.onADReceive(); listener.onVideoCached(); listener.onRenderSuccess(); });
    }

    public void show(Activity activity) {
        StandIn.post(() -> { listener.onADOpened(); listener.onADExposure(); });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() { }
    public int getECPM() { return 0; }
    public String getECPMLevel() { return ""; }
    public Map<String, Object> getExtraInfo() { return StandIn.extraInfo(positionId); }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String adnId) { }
}
