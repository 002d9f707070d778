/*
 * Posts a device's blackbox string to the server as the JSON body {"blackbox": ...} and passes the
 * server's JSON answer, or the failure, to the caller's listeners.
 */
package com.telmeno.core.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the device fingerprint (blackbox) to the SDK server's device activation.
 */
public class BlackPkgNetController extends BaseNetController {
    public BlackPkgNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // The function name this controller reports to BaseNetController; the upload itself uses
        // the path "blackbox".
        return "deviceActivate";
    }

    public void uploadBlackbox(String blackbox, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("blackbox", blackbox);
        } catch (JSONException e) {
            // org.json's put only throws for a null key or a non-finite number, and neither can
            // happen here, so the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        NetRequest.builder(context).url(buildUrl("blackbox")).json(json).success(listener).fail(errorListener)
                .method(Request.Method.POST).build().send();
    }
}
