package com.telmeno.core.common;

import com.telmeno.core.adcore.core.AdConfig2;

import org.json.JSONException;
import org.json.JSONObject;

/** One session-time report (time in the target activity, today's count), handed to the SDK's statistics hook. */
public class SessionStats implements Runnable {
    public static final String EVENT = "session_time";
    private final long elapsedMs;
    private final int dailyCount;

    public SessionStats(long elapsedMs, int dailyCount) {
        this.elapsedMs = elapsedMs;
        this.dailyCount = dailyCount;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        try {
            json.put("elapsed_ms", elapsedMs);
            json.put("daily_count", dailyCount);
        } catch (JSONException ignored) {
        }
        AdConfig2.uploadStatistics(EVENT, json);
    }
}
