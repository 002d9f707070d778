/*
 * Records the permission screen's steps as lines written through LogUtils.log under the tag
 * "StatisticsHelper". Two methods note a permission request, two note the answer, and one notes
 * how the screen ended. The boolean is appended as text, so reportStoragePermission(false) writes
 * "storage permission false".
 */
package com.syvetor.basis.statistics;

import com.syvetor.basis.utils.LogUtils;

/**
 * Events of the permission statement screen, written to the log.
 */
public class StatisticsHelper {
    private static final String TAG = "StatisticsHelper";

    public static void reportStoragePermissionRequest() {
        LogUtils.log(TAG, "storage permission request");
    }

    public static void reportPhoneStatePermissionRequest() {
        LogUtils.log(TAG, "phone state permission request");
    }

    public static void reportStoragePermission(boolean granted) {
        LogUtils.log(TAG, "storage permission " + granted);
    }

    public static void reportPhoneStatePermission(boolean granted) {
        LogUtils.log(TAG, "phone state permission " + granted);
    }

    public static void reportPermissionPageFinished(boolean finished) {
        LogUtils.log(TAG, "permission page finished " + finished);
    }
}
