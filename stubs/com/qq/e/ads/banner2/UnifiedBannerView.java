/* Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.StandIn;

import java.util.Map;

/** A banner view: received on load, exposed when attached to a window. */
public class UnifiedBannerView extends FrameLayout {
    private final String positionId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String positionId, UnifiedBannerADListener listener) {
        this(activity, positionId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String positionId, UnifiedBannerADListener listener,
                             Map<String, String> options, String token) {
        super(activity);
        this.positionId = positionId;
        this.listener = listener;
        TextView text = new TextView(activity);
        text.setText("ad " + positionId);
        addView(text);
        setOnClickListener(v -> listener.onADClicked());
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { listener.onADExposure(); }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
    }

    public void setRefresh(int seconds) { }

    public void loadAD() {
        StandIn.post(() -> {
            if (TextUtils.isEmpty(positionId)) listener.onNoAD(StandIn.noPositionId());
            else listener.onADReceive();
        });
    }

    public int getECPM() { return 0; }
    public String getECPMLevel() { return ""; }
    public Map<String, Object> getExtraInfo() { return StandIn.extraInfo(positionId); }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String adnId) { }
    public void destroy() { }
}
