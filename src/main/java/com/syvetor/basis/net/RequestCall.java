package com.syvetor.basis.net;

import com.android.volley.Request;

/**
 * The handle of a request on the queue (also named RequestHandle and ApiResponse): lets the caller cancel it.
 */
public class RequestCall {
    private final Request<?> request;

    protected RequestCall(Request<?> request) {
        this.request = request;
    }

    public static RequestCall of(Request<?> request) {
        return new RequestCall(request);
    }

    public void cancel() {
        request.cancel();
    }

    public boolean isCanceled() {
        return request.isCanceled();
    }
}
