/*
 * Sends the withdraw function's requests as JSON POSTs: an apply carrying a type and an amount, an
 * apply on the /wx path carrying only an amount, and queries for history and for records. Each
 * public method starts its body from params, which puts the user name, and chains any further
 * values. It then calls post, which pairs the path with buildUrl and passes the server's answer or
 * failure to the caller's listeners.
 */
package com.telmeno.core.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/** The SDK server's withdraw requests: POSTs of JSON to the SDK's host (the setting sdk_server_url). */
public class WithdrawNetController extends BaseNetController {
    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return "withdraw";
    }

    public void withdraw(int type, String userName, String money, Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) {
        // The body is {"userName", "type", "money"}; money is a String, so an amount such as
        // "10.00" goes out as JSON text, not as a number.
        post("/apply", params(userName).put("type", type).put("money", money), listener, errorListener);
    }

    public void wxWithdraw(String userName, String money, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        // The same body as an apply, but without a type.
        post("/wx/apply", params(userName).put("money", money), listener, errorListener);
    }

    public void getWithdrawHistory(String userName, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("/history", params(userName), listener, errorListener);
    }

    public void getWithdrawRecords(String userName, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("/records", params(userName), listener, errorListener);
    }

    private static Params params(String userName) {
        // Every body starts with userName; a null name leaves the key out, because org.json
        // removes a key when it is put with a null value.
        return new Params().put("userName", userName);
    }

    private void post(String path, Params params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        NetRequest.builder(context).url(buildUrl(path)).json(params.json).success(listener).fail(errorListener)
                .method(Request.Method.POST).build().request();
    }

    /** A JSONObject whose put doesn't throw for the plain values used here. */
    private static final class Params {
        /**
         * The body that post sends.
         */
        final JSONObject json = new JSONObject();

        /**
         * Returns this so that puts can be chained; the values used here (an int and strings)
         * cannot make org.json throw, and any JSONException would be rethrown unchecked.
         */
        Params put(String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }
    }
}
