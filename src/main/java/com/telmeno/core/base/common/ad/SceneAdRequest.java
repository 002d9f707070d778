package com.telmeno.core.base.common.ad;

/**
 * The app's request for the ads of one position.
 */
public class SceneAdRequest {
    private final String positionId;

    public SceneAdRequest(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }
}
