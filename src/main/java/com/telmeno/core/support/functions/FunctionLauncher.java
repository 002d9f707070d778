package com.telmeno.core.support.functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syvetor.web.WebConfig;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.web.CommonWebViewActivity;

/**
 * Opens the SDK's function pages (privacy policy, user terms, SDK list, permissions, feedback, user data list,
 * internal messages): web pages of the SDK's server, each in the SDK's web page activity.
 */
public class FunctionLauncher {
    public static void launchPrivacyPolicy(Activity activity) {
        launchPage(activity, "privacy_policy");
    }

    public static void launchUserTerm(Activity activity) {
        launchPage(activity, "user_term");
    }

    public static void launchSdkList(Activity activity) {
        launchPage(activity, "sdk_list");
    }

    public static void launchPermission(Activity activity) {
        launchPage(activity, "permission");
    }

    public static void launchFeedback(Activity activity) {
        launchPage(activity, "feedback");
    }

    public static void launchUserDataList(Activity activity) {
        launchPage(activity, "user_data_list");
    }

    public static void launchInternalMessage(Context context) {
        launchPage(context, "internal_message");
    }

    /** Opens the SDK's web page activity, as WebPageSchemeHandler does, at the page's path on the SDK's server. */
    public static void launchPage(Context context, String page) {
        Intent intent = new Intent(context, CommonWebViewActivity.class)
                .putExtra(WebConfig.KEY_URL, AdConfig2.getServerUrl() + "page/" + page);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
