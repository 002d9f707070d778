/* Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.StandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Self-render ads: loadData(count) answers count ads named after the position; binding views exposes the ad. */
public class NativeUnifiedAD {
    private final String positionId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String positionId, NativeADUnifiedListener listener) {
        this(context, positionId, listener, null);
    }

    public NativeUnifiedAD(Context context, String positionId, NativeADUnifiedListener listener, String token) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void loadData(int count) {
        if (TextUtils.isEmpty(positionId)) {
            StandIn.post(() -> listener.onNoAD(StandIn.noPositionId()));
            return;
        }
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) ads.add(new Data(positionId, i));
        StandIn.post(() -> listener.onADLoaded(ads));
    }

    private static final class Data implements NativeUnifiedADData {
        private final String positionId;
        private final int index;
        private NativeADEventListener eventListener;

        Data(String positionId, int index) {
            this.positionId = positionId;
            this.index = index;
        }

        @Override public int getECPM() { return 0; }
        @Override public String getECPMLevel() { return ""; }
        @Override public Map<String, Object> getExtraInfo() { return StandIn.extraInfo(positionId); }
        @Override public void destroy() { }
        @Override public void resume() { }
        @Override public void sendLossNotification(int price, int reason, String adnId) { }
        @Override public void sendWinNotification(int price) { }
        @Override public void setNativeAdEventListener(NativeADEventListener l) { eventListener = l; }
        /**
         * An empty body here, so no video plays and the media listener is never called, unlike the
         * SDK, which plays the ad's video in the given MediaView.
         */
        @Override public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener l) { }
        @Override public int getAdPatternType() { return 1; }
        @Override public String getDesc() { return "ad " + positionId + " #" + index; }
        @Override public String getIconUrl() { return "file:///ad/" + positionId + "/icon.png"; }
        @Override public String getImgUrl() { return "file:///ad/" + positionId + "/image.png"; }
        @Override public String getTitle() { return "ad " + positionId; }
        @Override public List<String> getImgList() { return Collections.singletonList(getImgUrl()); }
        @Override public boolean isAppAd() { return false; }

        /** The advertised app's details, named after the position and the ad's index. */
        @Override
        public AppMiitInfo getAppMiitInfo() {
            return new AppMiitInfo() {
                @Override public String getAppName() { return "app " + positionId + " #" + index; }
                @Override public String getVersionName() { return "1." + index; }
                @Override public String getAuthorName() { return "developer of " + positionId; }
                @Override public String getPrivacyAgreement() { return "file:///ad/" + positionId + "/privacy.html"; }
                @Override public String getPermissionsUrl() { return "file:///ad/" + positionId + "/permissions.html"; }
            };
        }

        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
            if (clickViews != null) {
                for (View v : clickViews) v.setOnClickListener(v1 -> { if (eventListener != null) eventListener.onADClicked(); });
            }
            // Exposure is reported on the next main-thread turn after binding, whether or not the
            // container is on screen; the SDK reports it only once the ad is actually seen.
            StandIn.post(() -> { if (eventListener != null) eventListener.onADExposed(); });
        }
    }
}
