/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): default install: hands the file to the package installer. */
package org.lzh.framework.updatepluginlib.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import unnamed.AbstractLoader;
import unnamed.UpdateInfo;

public class g extends AbstractLoader {
    @Override
    public void load(Context context, String path, UpdateInfo updateInfo) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
