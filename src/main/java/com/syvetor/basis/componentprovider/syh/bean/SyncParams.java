package com.syvetor.basis.componentprovider.syh.bean;

/** What a sync request asks for: the device and the seconds of VIP time. */
public class SyncParams {
    private String deviceId;
    private String seconds;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public String getSeconds() {
        return seconds;
    }
}
