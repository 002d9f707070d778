/*
 * Places an owner's downloaded update at filesDir/download/<owner>/<MD5 hex of the version
 * name>.apk. The static helpers let other file creators, such as the one that passes the owner
 * "update", use the same layout.
 */
package com.syvetor.basis.net.download.update;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

import unnamed.UpdateBuilder;
import unnamed.UpdateCleaner;
import unnamed.UpdateInfo;

/**
 * Download file of an owner's background downloads: one folder per owner, one file per version name.
 */
public class UpdateHelper extends UpdateCleaner {

    private final String owner;

    public UpdateHelper(String owner) {
        this.owner = owner;
    }

    public static File getDownloadDir(String owner) {
        return new File(new File(Utils.getApp().getFilesDir(), "download"), owner);
    }

    public static String getFileName(String versionName) {
        // The same version name always hashes to the same file name, so a repeated download of one
        // version lands on the same file.
        return EncryptUtils.encryptMD5ToString(versionName) + ".apk";
    }

    @Override
    public File createFile(UpdateInfo request, UpdateBuilder builder) {
        return new File(getDownloadDir(owner), getFileName(request.getVersionName()));
    }
}
