/* Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.Map;

public class RewardVideoAD {
    private final String positionId;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener) {
        this(context, positionId, listener, true, null);
    }

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, positionId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { }

    /** Loads the position's video; a position without an id fails. */
    public void loadAD() {
        StandIn.post(() -> {
            if (TextUtils.isEmpty(positionId)) {
                listener.onError(StandIn.noPositionId());
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() { return shown; }

    /** Plays the video to its end, rewards the user and closes. */
    public void showAD() {
        shown = true;
        StandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(StandIn.extraInfo(positionId));
            listener.onADClose();
        });
    }

    public int getECPM() { return 0; }
    public String getECPMLevel() { return ""; }
    public Map<String, Object> getExtraInfo() { return StandIn.extraInfo(positionId); }
    public void sendLossNotification(int price, int reason, String adnId) { }
    public void sendWinNotification(int price) { }
}
