/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): default download file: the app's cache dir, named by version. */
package org.lzh.framework.updatepluginlib.impl;

import com.blankj.utilcode.util.Utils;

import java.io.File;

import unnamed.UpdateBuilder;
import unnamed.UpdateCleaner;
import unnamed.UpdateInfo;

public class e extends UpdateCleaner {
    @Override
    public File createFile(UpdateInfo request, UpdateBuilder builder) {
        return new File(new File(Utils.getApp().getCacheDir(), "update"), "update_" + request.getVersionName() + ".apk");
    }
}
