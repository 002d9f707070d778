package com.sensorsdata.analytics.android.sdk;

import android.view.View;

/**
 * Stand-in for SensorsData's click tracking (not served by a registry): the analytics service isn't rebuilt,
 * so a tracked click is recorded nowhere.
 */
public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
