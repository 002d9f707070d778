package com.syvetor.basis.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts about the installed app. */
public class SystemUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device's IMEI, as DeviceInfo reads it. */
    public static String getImei(Context context) {
        return unnamed.DeviceInfo.getImei(context);
    }
}
