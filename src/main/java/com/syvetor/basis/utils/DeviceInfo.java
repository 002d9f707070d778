/*
 * Gives the Android ID as the device id, or an empty string when the system returns none. Judges
 * the device rooted when an "su" file exists in any of three system binary folders, stopping at
 * the first one found.
 */
package com.syvetor.basis.utils;

import android.provider.Settings;

import java.io.File;

/** The device's ids and state, as the SDK params take them. */
public class DeviceInfo {
    public static String getAndroidId() {
        String id = Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceId() {
        return getAndroidId();
    }

    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
