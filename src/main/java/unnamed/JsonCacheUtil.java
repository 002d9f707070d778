/*
 * Reads, writes and deletes string values in a named MMKV store, taking the key and value from
 * fields of a JSON object. The stored key is a decoded prefix joined to the JSON key. A read falls
 * back to the app's preference store under a prefixed key when MMKV only yields the default.
 * Writes and removals touch MMKV alone.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.MmkvManager;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonCacheUtil {
    private static final String cacheStoreName;

    public static String getCachedValue(JSONObject json) {
        // Field names are decoded strings; optString returns an empty string when a field is
        // missing.
        String key = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
        String value = "";
        String defValue = json.optString(StringDecoder.decode(new byte[0], new byte[0]), "");
        // When no store is returned, reads keep the default, removals do nothing and puts report
        // false.
        MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheStoreName);
        if (mmkv != null) {
            value = mmkv.decodeString(StringDecoder.decode(new byte[0], new byte[0]) + key, defValue);
        }
        // Falls back to the preference store when MMKV only yields the default
        if (defValue.equals(value)) {
            value = PreferenceHelper.getInstance(AppContext.getContext()).getString(StringDecoder.decode(new byte[0], new byte[0]) + key, defValue);
        }
        return value;
    }

    public static void removeCachedValue(JSONObject json) {
        String key = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheStoreName);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[0], new byte[0]) + key);
        }
    }

    public static boolean putCachedValue(JSONObject json) {
        String key = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
        String value = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheStoreName);
        if (mmkv != null) {
            // Returns MMKV's own success flag for the write.
            return mmkv.encode(StringDecoder.decode(new byte[0], new byte[0]) + key, value);
        }
        return false;
    }

    static {
        // The store name is decoded once, when the class loads.
        cacheStoreName = StringDecoder.decode(new byte[0], new byte[0]);
    }
}
