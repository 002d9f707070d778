package com.syvetor.basis.net.download.update;

import java.io.File;

import unnamed.UpdateBuilder;
import unnamed.UpdateCleaner;
import unnamed.UpdateInfo;

/**
 * Download file of an app update, in the update folder under its version name.
 */
public class DefaultDownloadListener extends UpdateCleaner {

    @Override
    public File createFile(UpdateInfo request, UpdateBuilder builder) {
        return new File(UpdateHelper.getDownloadDir("update"), UpdateHelper.getFileName(request.getVersionName()));
    }
}
