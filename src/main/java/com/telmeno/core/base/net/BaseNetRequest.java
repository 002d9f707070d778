/*
 * A builder collects the method, URL, JSON body, listeners and retry policy. The request's
 * constructor takes those values, and send() asks the subclass's createRequest for a Volley
 * request and adds it to the queue. request() and execute() only call send().
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * One SDK request: what its builder set, turned into a Volley request by the subclass and put on the queue by send().
 *
 * @param <S> the request's own type
 * @param <T> the type of its answer
 */
public abstract class BaseNetRequest<S extends BaseNetRequest<S, T>, T> {
    protected final Context context;
    protected final RequestQueue requestQueue;
    protected int mode;
    protected int method;
    protected String url;
    protected JSONObject params;
    protected Response.Listener listener;
    protected Response.ErrorListener errorListener;
    protected DefaultRetryPolicy retryPolicy;

    /**
     * Takes the builder's values once, so later changes to the builder don't reach this request.
     * The params JSONObject is shared by reference, not copied.
     */
    protected BaseNetRequest(Builder builder) {
        context = builder.context;
        requestQueue = builder.requestQueue;
        method = builder.method;
        url = builder.url;
        params = builder.params;
        listener = builder.listener;
        errorListener = builder.errorListener;
        retryPolicy = builder.retryPolicy;
    }

    /** Makes the Volley request; token is the header value that authenticates it (none is kept in this program). */
    protected abstract Request<?> createRequest(String token, JSONObject json);

    public void send() {
        // Always passes a null token and the builder's body. Each call adds a new request, so
        // calling send twice sends the request twice.
        requestQueue.add(createRequest(null, params));
    }

    public void request() {
        send();
    }

    public void execute() {
        send();
    }

    /**
     * Every setter returns this for chaining. The context and the queue are fixed when the builder
     * is constructed.
     */
    public abstract static class Builder {
        protected final Context context;
        protected final RequestQueue requestQueue;
        /**
         * The method stays GET when method() is never called.
         */
        protected int method = Request.Method.GET;
        protected String url;
        protected JSONObject params;
        protected Response.Listener listener;
        protected Response.ErrorListener errorListener;
        protected DefaultRetryPolicy retryPolicy;

        protected Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder json(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        /**
         * The listener's type is not checked here. The subclass passes it to Volley, so it must
         * accept the answer type that the subclass produces.
         */
        public Builder success(Response.Listener<?> listener) {
            this.listener = listener;
            return this;
        }

        public Builder fail(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder retryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /**
         * Subclasses check their values and construct the concrete request here. create() only
         * delegates to build().
         */
        public abstract BaseNetRequest build();

        public BaseNetRequest create() {
            return build();
        }
    }
}
