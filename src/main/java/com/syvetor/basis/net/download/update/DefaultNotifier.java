/*
 * Turns an update download's events into a progress dialog on the given activity. Each call builds
 * its own dialog, which the user cannot cancel. The dialog is shown when the download starts,
 * updated on each progress report and dismissed on completion or error.
 */
package com.syvetor.basis.net.download.update;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.File;

import unnamed.DownloadListener;
import unnamed.UpdateInfo;
import unnamed.UpdateRequester;

/**
 * Shows an update's download progress in a dialog.
 */
public class DefaultNotifier extends UpdateRequester {

    @Override
    public DownloadListener createListener(UpdateInfo request, Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setCancelable(false);
        return new DownloadListener() {
            @Override
            public void onDownloadStart() {
                dialog.show();
            }

            @Override
            public void onProgress(long currentLength, long totalLength) {
                // Percent done, multiplied before dividing in long arithmetic: 512 of 2048 bytes
                // gives 51200 / 2048 = 25. A zero or negative (unknown) total shows 0 instead of
                // dividing by it.
                dialog.setProgress(totalLength > 0 ? (int) (currentLength * 100 / totalLength) : 0);
            }

            @Override
            public void onComplete(File file) {
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                dialog.dismiss();
            }
        };
    }
}
