package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The device fingerprint's cache: the last id with the time when it was saved, and how long a request waits for a
 * fresh id (ms; 0 answers at once).
 */
final class DeviceCache {
    private static final String STORE = "device_fingerprint";
    private static final String KEY_ID = "id";
    private static final String KEY_TIME = "time";
    private static final String KEY_DELAY = "delay";

    private DeviceCache() {
    }

    private static MMKV store() {
        return MMKV.mmkvWithID(STORE);
    }

    static String getCachedId() {
        return store().decodeString(KEY_ID, "");
    }

    static void saveId(String id) {
        store().encode(KEY_ID, id);
        store().encode(KEY_TIME, System.currentTimeMillis());
    }

    static long getCacheTime() {
        return store().decodeLong(KEY_TIME, 0L);
    }

    static void setCacheTime(long cacheTime) {
        store().encode(KEY_TIME, cacheTime);
    }

    static long getDelay() {
        return store().decodeLong(KEY_DELAY, 0L);
    }
}
