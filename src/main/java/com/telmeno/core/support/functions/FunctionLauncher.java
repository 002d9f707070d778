package com.telmeno.core.support.functions;

import android.app.Activity;
import android.content.Context;

/**
 * Opens the SDK's function pages (privacy policy, user terms, SDK list, permissions, feedback, user data list,
 * internal messages). Their pages are web pages of the SDK's server, which this build doesn't have: each call is
 * left without a page.
 */
public class FunctionLauncher {
    public static void launchPrivacyPolicy(Activity activity) {
    }

    public static void launchUserTerm(Activity activity) {
    }

    public static void launchSdkList(Activity activity) {
    }

    public static void launchPermission(Activity activity) {
    }

    public static void launchFeedback(Activity activity) {
    }

    public static void launchUserDataList(Activity activity) {
    }

    public static void launchInternalMessage(Context context) {
    }
}
