/* Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.StandIn;

import java.util.Map;

/** A template ad's view: rendered on render(), exposed when attached to a window. */
public class NativeExpressADView extends FrameLayout {
    private final String positionId;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String positionId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.positionId = positionId;
        this.listener = listener;
        TextView text = new TextView(context);
        text.setText("ad " + positionId);
        addView(text);
        setOnClickListener(v -> listener.onADClicked(this));
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { listener.onADExposure(NativeExpressADView.this); }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
    }

    public void render() {
        StandIn.post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() { }

    public AdData getBoundData() {
        return new AdData() {
            @Override public int getECPM() { return 0; }
            @Override public String getECPMLevel() { return ""; }
        };
    }

    public Map<String, Object> getExtraInfo() { return StandIn.extraInfo(positionId); }
    public void sendLossNotification(int price, int reason, String adnId) { }
    public void sendWinNotification(int price) { }
}
