// Stand-in for the Shuzilm device-id (CDID) SDK (not served). The id is made on the device with no server: a
// name-based UUID of the app id given to init and this device's Android id, answered on the calling thread.
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {
    private static String appId;
    private static final Map<String, String> CONFIG = new HashMap<>();

    public static void init(Context context, String deviceAppId) {
        appId = deviceAppId;
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    /** Answers the device's id; before init (no app id) the id is "". */
    public static void getQueryID(Context context, String channel, String message, int mode, Listener listener) {
        String id = "";
        if (appId != null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            id = UUID.nameUUIDFromBytes((appId + '|' + androidId).getBytes(StandardCharsets.UTF_8)).toString();
        }
        if (listener != null) {
            listener.handler(id);
        }
    }
}
