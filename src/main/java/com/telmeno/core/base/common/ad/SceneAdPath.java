package com.telmeno.core.base.common.ad;

/**
 * Where an ad is shown: its scene and its position id.
 */
public class SceneAdPath {
    private final String scene;
    private final String positionId;

    public SceneAdPath(String scene, String positionId) {
        this.scene = scene;
        this.positionId = positionId;
    }

    public String getScene() {
        return scene;
    }

    public String getPositionId() {
        return positionId;
    }
}
