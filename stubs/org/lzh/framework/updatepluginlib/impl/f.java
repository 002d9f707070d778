/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): default install notifier, a dialog that installs. */
package org.lzh.framework.updatepluginlib.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import unnamed.UpdateStrategy;

public class f extends UpdateStrategy {
    @Override
    public Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity).setMessage(file.getName())
                .setPositiveButton(android.R.string.ok, (d, w) -> install())
                .setNegativeButton(android.R.string.cancel, null).create();
    }
}
