/*
 * Builds the install prompt for a downloaded update: an alert whose message is the update's
 * version name. OK runs the inherited install(), and Cancel has no listener, so it only closes the
 * dialog.
 */
package com.syvetor.basis.net.download.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import unnamed.UpdateStrategy;

/**
 * Asks to install a downloaded update.
 */
public class NotificationInstallCreator extends UpdateStrategy {

    @Override
    public Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage(updateInfo.getVersionName())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> install())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
