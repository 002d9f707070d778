package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.Intent;

/**
 * Stand-in for SensorsData's push tracking (not served by a registry): records nothing.
 */
public class PushAutoTrackHelper {
    public static void onNewIntent(Object activity, Intent intent) {
    }
}
