/*
 * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an activity, as starting from another
 * context needs a new task; the flag is set on the caller's own intent.
 */
package com.syvetor.basis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts activities from any context. */
public class IntentUtils {
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
