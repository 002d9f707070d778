/*
 * Routes ad-related JSON payloads and fills Intent extras with string values. A static initializer
 * looks up two optional static methods by reflection, each taking a Context and a String.
 * dispatchJsonAction first applies a nested config object from the payload: it stores a config
 * value, records a statistics value and can launch the configured activity. It then offers the raw
 * string to the primary handler, then the fallback handler, and finally to CheckChain.
 * buildJsonPayload does the reverse, wrapping a string and a JSON text into one object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.statistics.StatisticsHelper;

public class AdRouter {
    /**
     * Stays null if its class or method cannot be found, in which case dispatchJsonAction skips
     * it.
     */
    private static Method primaryMethod;
    private static Method fallbackMethod;

    static {
        // Each lookup has its own try, so a failure resolving the primary handler does not stop
        // the fallback from resolving.
        try {
            Class<?> cls;
            cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getMethod finds only public methods with exactly (Context, String); they are later
            // invoked with a null receiver, so they must be static.
            primaryMethod = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
        try {
            Class<?> cls;
            cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackMethod = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e2) {
        }
    }

    public static void putOptStringExtra(Intent intent, JSONObject json) {
        long _t = System.currentTimeMillis();
        if (intent != null && json != null) {
            // optString returns an empty string when the key is missing, so the extra is still
            // written, as "", instead of being left out.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long _t2 = System.currentTimeMillis() - _t;
        if (_t2 > 1697700650040L) {
            System.out.println(_t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void putStringExtras(Intent intent, String str, String str2) {
        long _t = System.currentTimeMillis();
        // The first value is required; without it, or without an intent, nothing is written.
        if (intent == null || TextUtils.isEmpty(str)) {
            long _t2 = System.currentTimeMillis() - _t;
            if (_t2 > 1697700650040L) {
                System.out.println(_t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        // The second value is optional and added only when non-empty.
        if (!TextUtils.isEmpty(str2)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        }
        long _t3 = System.currentTimeMillis() - _t;
        if (_t3 > 1697700650040L) {
            System.out.println(_t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchJsonAction(Context context, String str) {
        long _t = System.currentTimeMillis();
        try {
            // Invalid JSON in str throws here and skips the config step. The reflective handlers
            // below still run on the raw string.
            JSONObject optJSONObject = new JSONObject(str).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (optJSONObject != null) {
                String optString = optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(optString)) {
                    // An empty value leaves the existing config value unchanged.
                    AdConfig2.setConfigValue(optString);
                }
                StatisticsHelper.recordValue(optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The activity is started only when the flag is true and both the params and their
                // target class exist.
                if (optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false) && AdConfig2.getParams() != null && AdConfig2.getParams().getTargetActivityClass() != null) {
                    Intent intent = new Intent(context, AdConfig2.getParams().getTargetActivityClass());
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, required when the context is not
                    // an Activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
        // Try the reflective handlers first; CheckChain handles the payload if neither accepts it.
        boolean handled = false;
        try {
            if (primaryMethod != null) {
                // An exception, including a null return failing on booleanValue, leaves handled
                // false, so the next handler gets the payload.
                handled = ((Boolean) primaryMethod.invoke(null, context, str)).booleanValue();
            }
        } catch (Exception e2) {
        }
        // Runs only when the primary handler is absent, returned false or threw.
        if (!handled) {
            try {
                if (fallbackMethod != null) {
                    handled = ((Boolean) fallbackMethod.invoke(null, context, str)).booleanValue();
                }
            } catch (Exception e3) {
            }
        }
        if (!handled) {
            CheckChain.check(context, str);
        }
        long _t2 = System.currentTimeMillis() - _t;
        if (_t2 > 1697700650040L) {
            System.out.println(_t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String buildJsonPayload(String str, String str2) {
        long _t = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            // str2 must be JSON object text. For example, with "{}" the result holds the first key
            // plus an empty nested object. For invalid text, the first key is kept and the nested
            // one is omitted.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(str2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = payload.toString();
        long _t2 = System.currentTimeMillis() - _t;
        if (_t2 > 1697700650040L) {
            System.out.println(_t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
