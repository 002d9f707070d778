/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): default update notifier, a dialog that starts the download. */
package org.lzh.framework.updatepluginlib.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import unnamed.UpdateInstaller;

public class j extends UpdateInstaller {
    @Override
    public Dialog create(Activity activity) {
        return new AlertDialog.Builder(activity).setMessage(String.valueOf(request.getVersionName()))
                .setPositiveButton(android.R.string.ok, (d, w) -> proceed())
                .setNegativeButton(android.R.string.cancel, null).create();
    }
}
