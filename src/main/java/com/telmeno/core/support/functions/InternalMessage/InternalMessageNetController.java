/*
 * Sends the internal-message check to the server as a JSON POST. It gives BaseNetController a
 * function name and a host read from AppIdentity.getIdentity(). requestInternalMessage builds a
 * NetRequest from the URL produced by buildUrl, the caller's success and error listeners, and a
 * retry policy, then sends it. Exceptions thrown while building or sending are wrapped in a
 * VolleyError and passed to the same error listener, so callers deal with a single failure path.
 */
package com.telmeno.core.support.functions.InternalMessage;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;

import org.json.JSONObject;

import unnamed.Logger4;

/**
* 内部消息网络控制器，负责处理内部消息相关的网络请求
 * 继承自基础网络控制类，实现特定的内部消息网络操作
*/
public class InternalMessageNetController extends BaseNetController {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    
    public InternalMessageNetController(Context context) {
        super(context);
    }

    
    @Override
    protected String getFunName() {
        long TIMESTAMP = System.currentTimeMillis();
        java.lang.String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650504L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    
    @Override
    protected String getHost() {
        long TIMESTAMP = System.currentTimeMillis();
        // The host is read from AppIdentity on every call and is not cached here.
        java.lang.String result = AppIdentity.getIdentity();
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650504L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    
    public void requestInternalMessage(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        long TIMESTAMP = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The body is an empty JSON object, so the request carries no parameters of its own.
            JSONObject requestParams = new JSONObject();
            NetRequest request = (NetRequest) NetRequest
                    .builder(AdConfig2.getContext())
                    .url(url)
                    .json(requestParams)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F))
                    .build();
            request.send();
        } catch (Exception ex) {
            Logger4.logException(LOG_TAG, ex);
            ex.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(ex));
            }
        }
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650504L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
