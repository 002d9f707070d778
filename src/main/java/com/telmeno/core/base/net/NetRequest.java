/*
 * Builder.build checks the URL and constructs the request. send then adds the JsonObjectRequest
 * made here to the shared queue, and both builder factories fetch that app-wide queue.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A JSON request of the SDK: the builder's body to the builder's URL, the answer's JSON to its listener.
 */
public class NetRequest extends BaseNetRequest<NetRequest, JSONObject> {
    protected NetRequest(Builder builder) {
        super(builder);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static Builder newBuilder(Context context) {
        return builder(context);
    }

    @Override
    protected Request<?> createRequest(String token, JSONObject json) {
        JsonObjectRequest request = new JsonObjectRequest(method, url, json, listener, errorListener);
        // Without a policy from the builder, the request gets a 30 s timeout and one retry. With
        // backoff multiplier 1.0, Volley raises the retry's timeout to 30000 + 30000 = 60000 ms.
        request.setRetryPolicy(retryPolicy != null ? retryPolicy : new DefaultRetryPolicy(30000, 1, 1.0f));
        return request;
    }

    public static class Builder extends BaseNetRequest.Builder {
        protected Builder(Context context) {
            super(context, RequestQueueProvider.getRequestQueue(context));
        }

        @Override
        public NetRequest build() {
            // A missing URL fails here with an exception, before any request is queued.
            if (url == null) {
                throw new IllegalArgumentException("url == null");
            }
            return new NetRequest(this);
        }
    }
}
