/* Stand-in for the Baidu ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** One feed ad made from the request: the position id names it, a video manager's ad carries a video. */
public class XAdNativeResponse implements NativeResponse {
    private final String positionId;
    private final boolean video;
    private final int width;
    private final int height;

    XAdNativeResponse(String positionId, boolean video, RequestParameters request) {
        this.positionId = positionId;
        this.video = video;
        this.width = request != null ? request.width : 0;
        this.height = request != null ? request.height : 0;
    }

    /**
     * Downloads nothing in this stub.
     */
    public void preloadVideoMaterial() {
    }

    @Override public String getECPMLevel() { return ""; }
    @Override public void biddingSuccess(String price) { }
    @Override public void biddingFail(String price, HashMap<String, Object> info) { }
    @Override public int getStyleType() { return video ? 37 : 0; }
    @Override public String getTitle() { return "ad " + positionId; }
    @Override public String getDesc() { return "ad " + positionId + " " + width + "x" + height; }
    /**
     * These are made-up file URLs built from the position id, not material served by the ad
     * network.
     */
    @Override public String getIconUrl() { return "file:///ad/" + positionId + "/icon.png"; }
    @Override public String getImageUrl() { return "file:///ad/" + positionId + "/image.png"; }
    @Override public List<String> getMultiPicUrls() { return Collections.singletonList(getImageUrl()); }
    @Override public String getBrandName() { return positionId; }
    @Override public String getBaiduLogoUrl() { return ""; }
    @Override public String getVideoUrl() { return video ? "file:///ad/" + positionId + "/video.mp4" : ""; }
    @Override public int getDuration() { return video ? 15 : 0; }
    @Override public int getAdActionType() { return 1; }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        View.OnClickListener click = v -> listener.onAdClick();
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(click);
        if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(click);
        StandIn.post(listener::onADExposed);
    }

    @Override
    public void recordImpression(View view) {
    }
}
