package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The SDK's facade (the members that the app part calls): the application, and the SDK's own pages.
 */
public class AdConfig2 {
    public static Application getApplication() {
        return Utils.getApp();
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    /** The SDK's rollback page: the SDK ships none here. */
    public static void launchRollback(Activity activity) {
    }

    /** The SDK's account removal page: the SDK ships none here. */
    public static void launchLogoutAccount(Activity activity) {
    }
}
