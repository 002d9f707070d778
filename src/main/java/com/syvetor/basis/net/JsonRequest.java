package com.syvetor.basis.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.basis.utils.EncryptUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A POST of a JSON body to the app server (also named JsonPostRequest). When encrypted, the answer's body comes
 * enciphered by EncryptUtils and is deciphered before it is read as JSON.
 */
public class JsonRequest extends JsonObjectRequest {
    private boolean encrypted;

    public JsonRequest(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(body == null ? Method.GET : Method.POST, url, body, listener, errorListener);
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        if (!encrypted) {
            return super.parseNetworkResponse(response);
        }
        try {
            String text = new String(EncryptUtils.decrypt(response.data, 3), StandardCharsets.UTF_8);
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
