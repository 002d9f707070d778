package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.io.File;

/**
 * One JSON request of the SDK, sent through Volley.
 */
public class NetRequest {
    private static RequestQueue queue;

    private final Request<JSONObject> request;

    private NetRequest(Builder builder) {
        request = new JsonObjectRequest(builder.method, builder.url, builder.json, builder.success, builder.fail);
        if (builder.retryPolicy != null) {
            request.setRetryPolicy(builder.retryPolicy);
        }
        if (queue == null) {
            queue = new RequestQueue(new DiskBasedCache(new File(builder.context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            queue.start();
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void send() {
        queue.add(request);
    }

    /** Sets up a request. */
    public static class Builder {
        private final Context context;
        private String url;
        private JSONObject json;
        private int method = Request.Method.POST;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        private RetryPolicy retryPolicy;

        Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder json(JSONObject json) {
            this.json = json;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public Builder fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public Builder retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
