/*
 * Gives the statistics cache its background threads, its log tag, and the conversion of cached
 * Stat records to a JSON batch and back. createStat stamps each record with a fresh random id and
 * the current time. toJson writes a list of records under a start time. parseStats reads such a
 * batch back, keeping the stored id and time in place of the fresh ones.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.telmeno.core.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The statistics cache's helpers: its threads, its log, and a batch of cached events to and from JSON. */
final class StatHelper {
    private static final String TAG = "StatCache";

    static Handler createHandler(String name) {
        return createHandler(name, null);
    }

    static Handler createHandler(String name, Handler.Callback callback) {
        // Each call starts its own HandlerThread. The returned handler runs its messages on that
        // thread, and an optional callback sees them before handleMessage.
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    static void log(String message) {
        Logger4.debug(TAG, message);
    }

    static Stat createStat(String event, JSONObject properties) {
        Stat stat = new Stat();
        stat.sessionId = UUID.randomUUID().toString();
        stat.event = event;
        // Properties are kept as JSON text, or null when there are none.
        stat.properties = properties == null ? null : properties.toString();
        stat.time = System.currentTimeMillis();
        return stat;
    }

    /** {"startTime": .., "stats": [{"id", "event", "time", "properties"}]}, or null when the JSON can't be made. */
    static JSONObject toJson(List<Stat> stats, long startTime) {
        try {
            JSONArray array = new JSONArray();
            for (Stat stat : stats) {
                JSONObject item = new JSONObject();
                item.put("id", stat.sessionId);
                item.put("event", stat.event);
                item.put("time", stat.time);
                // Stored text is parsed back into an object. Text that is not a JSON object throws
                // JSONException, and the whole batch then comes out as null.
                item.put("properties", stat.properties == null ? null : new JSONObject(stat.properties));
                array.put(item);
            }
            return new JSONObject().put("startTime", startTime).put("stats", array);
        } catch (JSONException e) {
            return null;
        }
    }

    static List<Stat> parseStats(JSONObject batch) {
        List<Stat> stats = new ArrayList<>();
        // A null batch, or one without a stats array, gives an empty list.
        JSONArray array = batch == null ? null : batch.optJSONArray("stats");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // createStat first gives each entry a new id and time. optString and optLong replace
            // them only when the entry has its own; for example, an entry without a time keeps the
            // time of parsing.
            Stat stat = createStat(item.optString("event"), item.optJSONObject("properties"));
            stat.sessionId = item.optString("id", stat.sessionId);
            stat.time = item.optLong("time", stat.time);
            stats.add(stat);
        }
        return stats;
    }
}
