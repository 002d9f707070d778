package com.telmeno.core.base.net;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdConfig2;

/**
 * The SDK server's address and the app's identity in requests. The servers can't be had: the host is the SDK's
 * setting sdk_server_url, which points at this machine.
 */
public class AppIdentity {
    public static String getHost() {
        return AdConfig2.getServerUrl();
    }

    public static String getBaseUrl() {
        return getHost();
    }

    public static String getIdentity() {
        return getHost();
    }

    /** The identity header of a request: the device's identity and the app's package. */
    public static org.json.JSONObject getHeaderJson(Context context) {
        org.json.JSONObject header = new org.json.JSONObject();
        try {
            header.put("device", getIdentity(context));
            header.put("pkg", context.getPackageName());
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return header;
    }

    /** The device's identity: its Android id. */
    public static String getIdentity(Context context) {
        return getAndroidId(context);
    }

    /** Adds the app's identity (its app id) to a statistics batch. */
    public static org.json.JSONObject appendIdentity(org.json.JSONObject json) {
        try {
            return json.put("appId", AdConfig2.getAppIdentifier());
        } catch (org.json.JSONException e) {
            return json;
        }
    }

    /** host / funName / path, leaving out the empty parts. */
    public static String buildUrl(String host, String funName, String path) {
        StringBuilder url = new StringBuilder(host == null ? "" : host);
        for (String part : new String[]{funName, path}) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (url.length() > 0 && url.charAt(url.length() - 1) != '/' && !part.startsWith("/")) {
                url.append('/');
            }
            url.append(part);
        }
        return url.toString();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
