package com.syvetor.basis.utils;

import android.view.View;
import android.webkit.WebView;

/** View defaults of the base library. */
public class ViewHelper {
    /** A web view draws in software and shows no scroll bars. */
    public static void applyWebViewDefaults(WebView webView) {
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
