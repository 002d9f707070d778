package unnamed;

import org.json.JSONObject;

/** Takes statistics events and sends them on. */
public interface EventTracker {
    void track(String eventName, JSONObject event);

    void flush();
}
