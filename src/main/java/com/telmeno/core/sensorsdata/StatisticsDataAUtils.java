package com.telmeno.core.sensorsdata;

import android.provider.Settings;
import android.view.Surface;

import com.telmeno.core.adcore.core.AdConfig2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** JSON and device helpers of the SDK's statistics. */
public class StatisticsDataAUtils {
    /** Copies every field of source into dest. */
    public static void merge(JSONObject source, JSONObject dest) throws JSONException {
        if (source == null) {
            return;
        }
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            dest.put(key, source.get(key));
        }
    }

    /** The same copy, where the caller has no JSON error path: a key that a JSONObject holds can always be put. */
    public static void copyJsonFields(JSONObject source, JSONObject dest) {
        try {
            merge(source, dest);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getDeviceIdentifier() {
        return Settings.Secure.getString(AdConfig2.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The width in the display's natural orientation. */
    public static int getScreenWidth(int rotation, int width, int height) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? height : width;
    }

    public static int getScreenHeight(int rotation, int width, int height) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? width : height;
    }
}
