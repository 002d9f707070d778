package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Base of the SDK's request senders: each names its server function; its URLs are host / function / path.
 */
public abstract class BaseNetController {
    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseNetController(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueProvider.getRequestQueue(context);
    }

    /** The server function that this controller calls. */
    protected abstract String getFunName();

    protected String getHost() {
        return AppIdentity.getHost();
    }

    protected String buildUrl(String path) {
        return AppIdentity.buildUrl(getHost(), getFunName(), path);
    }

    protected String buildUrl(String funName, String path) {
        return AppIdentity.buildUrl(getHost(), funName, path);
    }

    protected NetRequest.Builder newRequestBuilder() {
        return NetRequest.builder(context);
    }
}
