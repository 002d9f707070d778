package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.VolleyError;

import unnamed.Logger4;

/** Reports a failed request of the SDK's queue to the SDK log. */
public class VolleyErrorHandler {
    public static void handle(Context context, VolleyError error) {
        Logger4.logException("VolleyErrorHandler", error);
    }
}
