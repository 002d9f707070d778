package com.telmeno.core.adcore.ad.loader;

/** The per-network ad loader base: the members that the loader pool and the report strategies use. */
public abstract class AdLoader {
    protected String positionId;
    protected String sceneAdId;
    protected String sessionId;
    protected double ecpm;

    public String getPositionId() {
        return positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public abstract void load();
}
