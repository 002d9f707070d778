/* Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.StandIn;

import java.util.Map;

/** Half- or full-screen interstitial: received on load; on show exposed, its video played to the end, and closed. */
public class UnifiedInterstitialAD {
    private final String positionId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String positionId, UnifiedInterstitialADListener listener) {
        this(activity, positionId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String positionId, UnifiedInterstitialADListener listener,
                                 Map<String, String> options, String token) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) { }
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) { this.mediaListener = mediaListener; }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    /** Loads the position's ad (and caches its video); a position without an id fails. */
    private void load(boolean video) {
        StandIn.post(() -> {
            if (TextUtils.isEmpty(positionId)) {
                listener.onNoAD(StandIn.noPositionId());
                return;
            }
            listener.onADReceive();
            if (video) listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void show(Activity activity) {
        StandIn.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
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
