/*
 * Shows a toast at once, long or short by the flag. It must be called on a thread with a Looper,
 * usually the main thread.
 */
package com.telmeno.core.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/** The SDK's toasts. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String text, boolean longDuration) {
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
