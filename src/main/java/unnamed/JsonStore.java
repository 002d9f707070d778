/*
 * Stores one JSONObject as a string in a PrefsHelper store under a single key and reads it back,
 * giving an empty object when nothing is stored.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {

    private final PrefsHelper store;

    public JsonStore() {
        // The store is opened with the context from AdConfig2 and a name produced by
        // StringDecoder.
        store = new PrefsHelper(com.telmeno.core.adcore.core.AdConfig2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void save(JSONObject jsonObject) {
        long s=System.currentTimeMillis();
        // Save and load pass identical arguments to StringDecoder for the key, so they read and
        // write the same entry.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString());
        long e=System.currentTimeMillis();
        // The elapsed milliseconds are printed only when they exceed this fixed threshold.
        if (e - s > 1697700650126L){
            System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject load() {
        long s=System.currentTimeMillis();
        String json = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = null;
        // TextUtils.isEmpty is true for both null and "", so a missing entry also gives a fresh
        // empty object.
        if (TextUtils.isEmpty(json)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                // On malformed JSON the stack trace is printed and load returns null rather than
                // an empty object, so callers must handle null.
                e.printStackTrace();
            }
        }
        long e=System.currentTimeMillis();
        if (e - s > 1697700650126L){
            System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

}
