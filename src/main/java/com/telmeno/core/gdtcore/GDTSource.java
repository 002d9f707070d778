package com.telmeno.core.gdtcore;

import com.telmeno.core.adcore.ad.source.AdSource;

/** The GDT network as a source, with the app id that GDT gave the app. */
public class GDTSource extends AdSource {
    private final String appId;

    public GDTSource(String sourceType, String appId) {
        super(sourceType);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
