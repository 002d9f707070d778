/*
 * Asks the package manager for the package's info: a found package gives true, and the
 * NameNotFoundException thrown for an unknown one gives false.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Installed apps. */
public class AppUtils {
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
