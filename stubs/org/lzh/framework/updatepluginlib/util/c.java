/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): shows a dialog when its activity is still alive. */
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Dialog;

public final class c {
    public static void c(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) return;
        Activity owner = dialog.getOwnerActivity();
        if (owner == null || e.b(owner)) dialog.show();
    }
}
