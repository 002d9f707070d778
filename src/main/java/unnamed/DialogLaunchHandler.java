/*
 * Handles an action whose params are a JSON string. If the object's type field matches an expected
 * value and it carries a nested object, the handler reads a dialog id, a text and two strings that
 * form a SceneAdPath. It then asks the ISupportService from ServiceRegistry to open a general
 * dialog. Returns true only when that launch call completes; every other case, including parse
 * errors, returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceRegistry;

import org.json.JSONObject;

public class DialogLaunchHandler extends ActionHandler {
    @Override
    protected boolean doHandle(Context context, String params){
        long startTimestamp = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(params);
            String type = json.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(type) && type.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) ) {
                    JSONObject dialogObj = json.optJSONObject(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // A missing or non-object nested value makes optJSONObject return null, so the
                    // method falls through to return false.
                    if (dialogObj != null) {
                        int dialogId = dialogObj.optInt(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String text = dialogObj.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String scene = dialogObj.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String position_id = dialogObj.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

                        SceneAdPath sceneAdPath = new SceneAdPath(scene, position_id);
                        // If the registry returns null, the next line throws a
                        // NullPointerException, which the catch turns into a false result.
                        ISupportService module = ServiceRegistry.getService(ISupportService.class);
                        module.LaunchGeneralDialog(context, dialogId, text, sceneAdPath);
                        long diff  = System.currentTimeMillis() - startTimestamp;
                        if (diff > 1697700650041L) {
                            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
            }
        } catch (Exception e) {
            // Any exception is only printed, whether it comes from malformed JSON or from inside
            // LaunchGeneralDialog; the method then reports false.
            e.printStackTrace();
        }
        long endTimestamp = System.currentTimeMillis();
        long diff  = endTimestamp - startTimestamp;
        if (diff > 1697700650041L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
