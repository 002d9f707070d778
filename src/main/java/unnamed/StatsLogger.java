package unnamed;

import org.json.JSONObject;

/** Logs a stats payload. */
class StatsLogger {
    static void logEvent(String tag, String name, JSONObject event) {
        Logger4.debug(tag, name + event);
    }
}
