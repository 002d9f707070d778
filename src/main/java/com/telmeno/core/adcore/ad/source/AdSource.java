package com.telmeno.core.adcore.ad.source;

/**
 * An ad network, as the position config names it.
 */
public class AdSource {
    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
