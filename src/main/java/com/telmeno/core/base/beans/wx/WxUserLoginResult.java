package com.telmeno.core.base.beans.wx;

/** The WeChat-login user info that the SDK keeps (the fields that the ad statistics read). */
public class WxUserLoginResult {
    private String currentIp;
    private String currentCity;

    public String getCurrentIp() {
        return currentIp;
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }
}
