package com.telmeno.core.adcore.core;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;

import unnamed.AdCallback;

/**
 * Fetches the config of an ad position from the SDK's server: GET {server}position/{positionId}.
 */
public final class PositionConfigRequest {
    private static RequestQueue queue;

    private PositionConfigRequest() {
    }

    public static void fetch(Context context, String positionId, AdCallback callback) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        String url = AdConfig2.getServerUrl() + "position/" + positionId;
        queue.add(new JsonObjectRequest(Request.Method.GET, url, null,
                response -> callback.onSuccess(JSON.parseObject(response.toString(), PositionConfigBean.class)),
                error -> callback.onError(error.networkResponse != null ? error.networkResponse.statusCode : -1,
                        String.valueOf(error.getMessage()))));
    }
}
