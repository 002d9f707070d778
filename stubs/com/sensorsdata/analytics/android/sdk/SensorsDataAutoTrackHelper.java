// Stand-in for the SensorsData analytics SDK (not served by any registry): the click tracker that its build plugin
// injects. Called members only; no analytics are collected.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
