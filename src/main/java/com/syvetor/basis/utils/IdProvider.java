/*
 * get() and isDebug() both return ConfigKeys2.DEBUG; getUniqueId() returns this package's
 * DeviceInfo id, the Android ID or an empty string.
 */
package com.syvetor.basis.utils;

import unnamed.ConfigKeys2;

/** The build's identity flags. */
public class IdProvider {
    public static boolean get() {
        return isDebug();
    }

    public static String getUniqueId() {
        return DeviceInfo.getDeviceId();
    }

    public static boolean isDebug() {
        return ConfigKeys2.DEBUG;
    }
}
