/* Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.StandIn;

import java.util.Map;

/** Splash: fetched on load, shown in the container given with the position's text. */
public class SplashAD {
    private final Context context;
    private final String positionId;
    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Context context, String positionId, SplashADListener listener, int fetchDelay) {
        this(context, positionId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String positionId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.positionId = positionId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        StandIn.post(() -> {
            if (TextUtils.isEmpty(positionId)) listener.onNoAD(StandIn.noPositionId());
            else listener.onADLoaded(SystemClock.elapsedRealtime() + fetchDelay);
        });
    }

    public void showAd(ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("ad " + positionId);
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view);
        StandIn.post(() -> { listener.onADPresent(); listener.onADExposure(); });
    }

    public int getECPM() { return 0; }
    public String getECPMLevel() { return ""; }
    public Map<String, Object> getExtraInfo() { return StandIn.extraInfo(positionId); }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String adnId) { }
}
