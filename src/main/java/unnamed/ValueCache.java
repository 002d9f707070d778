/*
 * Process-wide static map from string keys to arbitrary values, shared by every caller.
 */
package unnamed;

import java.util.HashMap;

public class ValueCache {

    private static HashMap<String, Object> cache = new HashMap<String, Object>();

    /**
     * Returns the live map itself, so a write by one caller is seen by all others.
     */
    public static HashMap<String, Object> getCache() {
        return cache;
    }
}
