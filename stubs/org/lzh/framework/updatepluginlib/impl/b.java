/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): default download notifier; shows nothing. */
package org.lzh.framework.updatepluginlib.impl;

import android.app.Activity;

import java.io.File;

import unnamed.DownloadListener;
import unnamed.UpdateInfo;
import unnamed.UpdateRequester;

public class b extends UpdateRequester {
    @Override
    public DownloadListener createListener(UpdateInfo request, Activity activity) {
        return new DownloadListener() {
            @Override public void onDownloadStart() { }
            @Override public void onProgress(long current, long total) { }
            @Override public void onComplete(File file) { }
            @Override public void onError(Throwable throwable) { }
        };
    }
}
