package com.syvetor.basis.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.IdProvider;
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

    /** The common parameters with the sender's own (params may be null). */
    public static JSONObject newParams(JSONObject params) throws JSONException {
        JSONObject result = buildCommonParams(AppContext.getContext());
        if (params != null) {
            for (java.util.Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                result.put(key, params.get(key));
            }
        }
        return result;
    }

    /** The common parameters; the flag adds the device's build (brand, model, OS version). */
    public static JSONObject getRequestParams(Context context, boolean withDevice) throws JSONException {
        JSONObject params = buildCommonParams(context);
        if (withDevice) {
            params.put("brand", android.os.Build.BRAND);
            params.put("model", android.os.Build.MODEL);
            params.put("os", android.os.Build.VERSION.RELEASE);
        }
        return params;
    }

    /** The path segment that names this app on the server: its package name. */
    public static String getPathSegment(Context context) {
        return context.getPackageName();
    }

    /** The app server's host (the setting app_server_url). */
    public static String buildBaseUrl(boolean debug) {
        return AppContext.getContext().getString(com.syvetor.basis.R.string.app_server_url);
    }

    public static String getBaseUrl(boolean debug) {
        return buildBaseUrl(debug);
    }

    /** Whether the requests go to the test server: the build's debug flag, as the other callers pass it. */
    public static boolean isTestServer() {
        return IdProvider.get();
    }

    /** base / path, with the app key as the query parameter appKey. */
    public static String buildSignedUrl(String base, String path, String appKey, boolean debug) {
        String url = AppIdentity.buildUrl(base, null, path);
        return android.text.TextUtils.isEmpty(appKey) ? url : url + (url.contains("?") ? "&" : "?") + "appKey=" + appKey;
    }

    /** The app server's host / funName / path. */
    public static String buildPostUrl(String funName, String path, boolean debug) {
        return AppIdentity.buildUrl(buildBaseUrl(debug), funName, path);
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
