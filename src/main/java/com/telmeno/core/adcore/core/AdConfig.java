package com.telmeno.core.adcore.core;

/**
 * The SDK's config as the CDID init reads it: the Shuzilm app id and who is told the CDID.
 */
public interface AdConfig {
    String getDeviceAppId();

    CdidCallback getCdidCallback();
}
