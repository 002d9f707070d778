package com.telmeno.core.base.net;

import android.content.Context;
import android.text.TextUtils;

/**
 * Base of the SDK's request makers: a server url and the parameters that every request carries.
 */
public abstract class BaseNetController {
    protected final Context context;

    public BaseNetController(Context context) {
        this.context = context;
    }

    protected abstract String getUrl();

    protected abstract String getParams();

    protected String buildUrl(String path) {
        String params = getParams();
        return getUrl() + path + (TextUtils.isEmpty(params) ? "" : "?" + params);
    }
}
