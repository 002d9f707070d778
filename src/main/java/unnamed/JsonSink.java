package unnamed;

import org.json.JSONObject;

/** Where a batch of cached statistics goes. */
public interface JsonSink {
    void save(JSONObject batch);
}
