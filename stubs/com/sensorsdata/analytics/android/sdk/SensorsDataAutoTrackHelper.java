// Stand-in for the SensorsData analytics SDK (not served by any registry): the click tracker that its build plugin
// injects. Called members only; no analytics are collected.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    /** The page-load hook of a WebView's loadUrl: records nothing. */
    public static void loadUrl2(android.webkit.WebView webView, String url) {
    }

    /** The page-load hook of a WebView's postUrl: records nothing. */
    public static void postUrl2(android.webkit.WebView webView, String url, byte[] postData) {
    }
}
