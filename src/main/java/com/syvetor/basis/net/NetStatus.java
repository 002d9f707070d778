package com.syvetor.basis.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.syvetor.basis.utils.AppContext;
import com.telmeno.core.base.net.AppIdentity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app server's request pieces: the network state, the URL of a path on a host, the common parameters and the
 * body that wraps them.
 */
public class NetStatus {
    /** 0 no network, 1 mobile, 2 Wi-Fi. */
    public static int getNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
    }

    public static boolean isDisconnected() {
        return getNetworkStatus(AppContext.getContext()) == 0;
    }

    public static boolean isWifi() {
        return getNetworkStatus(AppContext.getContext()) == 2;
    }

    /** The device's identifier (its Android id). */
    public static String getIdentifier(Context context) {
        return AppIdentity.getIdentity(context);
    }

    /** host + path; the debug flag travels in the body (wrapParams). */
    public static String buildUrl(String path, String host, boolean debug) {
        return AppIdentity.buildUrl(host, null, path);
    }

    public static JSONObject buildCommonParams(Context context) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("pkg", context.getPackageName());
        params.put("device", getIdentifier(context));
        params.put("net", getNetworkStatus(context));
        return params;
    }

    public static JSONObject getCommonParams(Context context) throws JSONException {
        return buildCommonParams(context);
    }

    /** The request body: the parameters under data, with the build's debug flag. */
    public static JSONObject wrapParams(JSONObject params, boolean debug) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("data", params);
        body.put("debug", debug);
        return body;
    }

    public static JSONObject packBody(JSONObject params, boolean debug) throws JSONException {
        return wrapParams(params, debug);
    }

    public static JSONObject buildCommonParams(Context context, boolean testServer, boolean activated) {
        JSONObject params = new JSONObject();
        try {
            params.put("pkg", context.getPackageName());
            params.put("model", Build.MODEL);
            params.put("sdkVersion", Build.VERSION.SDK_INT);
            params.put("net", isDisconnected() ? 0 : isWifi() ? 2 : 1);
            params.put("testServer", testServer);
            params.put("activated", activated);
        } catch (JSONException ignored) {
        }
        return params;
    }
}
