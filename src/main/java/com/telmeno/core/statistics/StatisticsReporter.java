package com.telmeno.core.statistics;

import android.content.Context;

import com.telmeno.core.adcore.core.AdConfig2;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports an ad network's error on a position to the app's statistics hook. */
public final class StatisticsReporter {
    private static StatisticsReporter instance;

    private StatisticsReporter() {
    }

    public static synchronized StatisticsReporter getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsReporter();
        }
        return instance;
    }

    public void reportAdError(int type, String appId, String positionId, String adSlot, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("app_id", appId);
            json.put("position_id", positionId);
            json.put("ad_slot", adSlot);
            json.put("message", message);
        } catch (JSONException e) {
            return;
        }
        AdConfig2.uploadStatistics("ad_error", json);
    }
}
