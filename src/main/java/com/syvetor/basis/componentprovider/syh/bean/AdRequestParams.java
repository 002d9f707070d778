package com.syvetor.basis.componentprovider.syh.bean;

/** What the app hands to AdConfigManager to build the ad SDK's params. */
public class AdRequestParams {
    public String appId;
    public String deviceId;
    public String userIdentity;
    public LogSwitches logSwitches;
}
