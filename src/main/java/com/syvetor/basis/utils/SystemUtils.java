package com.syvetor.basis.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Arrays;
import java.util.Locale;

/** Facts about the installed app. */
public class SystemUtils {
    /** The phone makers whose system ROMs the app tells apart; a ROM's type is its place here plus one, 0 for others. */
    private static final String[] ROM_MAKERS = {"huawei", "xiaomi", "oppo", "vivo", "meizu"};

    public static int getRomType() {
        return Arrays.asList(ROM_MAKERS).indexOf(Build.MANUFACTURER.toLowerCase(Locale.ROOT)) + 1;
    }

    public static boolean isTablet() {
        int size = AppContext.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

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
