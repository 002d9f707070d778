/* Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final String positionId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String positionId, NativeExpressADListener listener) {
        this(context, size, positionId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize size, String positionId, NativeExpressADListener listener, String token) {
        this.context = context;
        this.positionId = positionId;
        this.listener = listener;
    }

    /**
     * An empty body here, so the option is ignored, unlike the SDK, which applies it to how the
     * loaded video ads play.
     */
    public void setVideoOption(VideoOption option) { }

    public void loadAD(int count) {
        if (TextUtils.isEmpty(positionId)) {
            StandIn.post(() -> listener.onNoAD(StandIn.noPositionId()));
            return;
        }
        List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) views.add(new NativeExpressADView(context, positionId, listener));
        StandIn.post(() -> listener.onADLoaded(views));
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError error);
    }
}
