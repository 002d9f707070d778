package com.syvetor.basis.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.syvetor.basis.utils.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

/** The network state and the common request params (the members that AdConfigManager calls). */
public class NetStatus {
    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isDisconnected() {
        NetworkInfo info = activeNetwork();
        return info == null || !info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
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
