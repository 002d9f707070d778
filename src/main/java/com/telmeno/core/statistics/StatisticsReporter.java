/*
 * Builds one JSON event from a type, position id, ad id, source type and message and hands it to
 * AdConfig2.uploadStatistics, keyed by the type as decimal text; for example, type 3 gives the key
 * "3". The single instance keeps only the application context.
 */
package com.telmeno.core.statistics;

import android.content.Context;

import com.telmeno.core.adcore.core.AdConfig2;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports an SDK event (type, position, ids, message) to the SDK's statistics hook. */
public class StatisticsReporter {
    private static StatisticsReporter instance;
    private final Context context;

    private StatisticsReporter(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so the instance is built only once; the context from the first call is kept and
     * later contexts are ignored.
     */
    public static synchronized StatisticsReporter getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsReporter(context.getApplicationContext());
        }
        return instance;
    }

    public void report(int type, String positionId, String adId, String sourceType, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            // org.json drops a key whose value is null, so a null id, source type or message
            // leaves that field out of the event.
            json.put("position_id", positionId);
            json.put("ad_id", adId);
            json.put("source_type", sourceType);
            json.put("message", message);
        } catch (JSONException ignored) {
        }
        AdConfig2.uploadStatistics(String.valueOf(type), json);
    }
}
