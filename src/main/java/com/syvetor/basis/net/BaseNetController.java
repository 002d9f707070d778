package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.R;
import com.telmeno.core.base.net.RequestQueueProvider;

import org.json.JSONObject;

/**
 * Base of the app's request senders (also named BaseClient): the app context, the one Volley queue, and the app
 * server's host (the setting app_server_url).
 */
public abstract class BaseNetController {
    protected Context context;
    protected RequestQueue requestQueue;
    /** Parameters that this sender adds to the common ones of every request (none unless a sender sets them). */
    protected JSONObject params;

    protected BaseNetController(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueProvider.getRequestQueue(context);
    }

    protected abstract String getBaseUrl();

    protected String getHost() {
        return context.getString(R.string.app_server_url);
    }

    protected String getAppKey() {
        return AppContext.getAppKey();
    }

    protected String getServerAddress() {
        return getHost();
    }
}
