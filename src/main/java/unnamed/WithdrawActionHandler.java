/*
 * Handles an action whose JSON data carries a type field. When that type equals a decoded
 * constant, it opens the withdraw screen through ISupportService looked up in ServiceRegistry. It
 * returns true only in that case. Malformed JSON, a missing or other type, or any exception during
 * lookup or launch yields false after printing the stack trace. A fixed-threshold elapsed-time
 * check prints a message that differs by outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.base.services.ISupportService;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class WithdrawActionHandler extends ActionHandler {

    @Override
    protected boolean doHandle(Context context, String actionData) {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;

        boolean result = false;

        try {
            JSONObject json = new JSONObject(actionData);
            String type = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString returns an empty string for a missing key, so absent types fall through to
            // false here.
            if (!TextUtils.isEmpty(type)) {
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ISupportService supportService = com.telmeno.core.base.services.ServiceRegistry.getService(ISupportService.class);
                    // Any exception from the service lookup or launch is caught below, leaving
                    // result false.
                    supportService.launchWithdrawActivity(context);
                    result = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700650041L) {
            // The suffix is chosen by result, so the two branches print different decoded texts
            // for success and failure.
            System.out.println(timeSpent + (result
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return result;
    }
}
