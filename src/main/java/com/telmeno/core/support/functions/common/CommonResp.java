package com.telmeno.core.support.functions.common;

import com.android.volley.VolleyError;

/** A result code with its message, as the SDK's functions hand them back. */
public class CommonResp {
    private final int code;
    private final String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** A failed request: its HTTP status where the server answered, else -1, with the error's message. */
    public static CommonResp dealByVolleyError(VolleyError error) {
        int code = error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1;
        return new CommonResp(code, error != null ? error.getMessage() : null);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
