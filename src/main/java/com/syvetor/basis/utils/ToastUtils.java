/*
 * Returns the toast from Toast.makeText without showing it, so the caller must call show().
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.widget.Toast;

/** Toasts. */
public class ToastUtils {
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
