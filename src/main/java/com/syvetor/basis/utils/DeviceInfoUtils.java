/*
 * Getters for the device id and build facts. getDeviceId calls unnamed.DeviceInfo, whose
 * single-type import shadows this package's DeviceInfo, and passes it the application context; the
 * other getters return Build constants as they are.
 */
package com.syvetor.basis.utils;

import android.os.Build;

import unnamed.DeviceInfo;

/** The device's id (DeviceInfo's) and its build: OS version, brand, model. */
public class DeviceInfoUtils {
    private static final DeviceInfoUtils INSTANCE = new DeviceInfoUtils();

    public static DeviceInfoUtils getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return DeviceInfo.getDeviceId(AppContext.getContext());
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }
}
