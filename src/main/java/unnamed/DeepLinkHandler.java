/*
 * Handles an action given as a JSON string. It reads the action field, and when that field equals
 * one value from StringDecoder, it starts the activity class configured in AdConfig2 as a new task
 * and reports the action as handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;

import org.json.JSONObject;

public class DeepLinkHandler extends ActionHandler {

    @Override
    protected boolean doHandle(Context context, String deeplink) {
        long currentTimeMillis = System.currentTimeMillis();
        // the action counts as handled once it matches, even if no activity could be started
        boolean handled = false;
        try {
            JSONObject jsonObject = new JSONObject(deeplink);
            String action = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (AdConfig2.getInstance() != null && AdConfig2.getInstance().getActivityClass() != null) {
                        Intent intent = new Intent(context, AdConfig2.getInstance().getActivityClass());
                        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context
                        // that is not an Activity, such as the application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    handled = true;
                }
            }

        } catch (Exception e) {
            // Malformed JSON, or an exception from startActivity before handled is set, makes the
            // result false even when the action matched.
            handled = false;
        }
        // Same timing check as elsewhere: the time taken by the whole handling step is printed
        // only when it is above the constant.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650041L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;

    }
}
