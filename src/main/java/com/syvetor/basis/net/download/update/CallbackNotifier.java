package com.syvetor.basis.net.download.update;

import android.app.Activity;

import unnamed.DownloadListener;
import unnamed.UpdateInfo;
import unnamed.UpdateRequester;

/**
 * Hands a download's progress to the listener that the caller gave.
 */
public class CallbackNotifier extends UpdateRequester {

    private final DownloadListener listener;

    public CallbackNotifier(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public DownloadListener createListener(UpdateInfo request, Activity activity) {
        return listener;
    }
}
