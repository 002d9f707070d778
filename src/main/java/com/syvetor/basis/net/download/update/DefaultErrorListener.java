package com.syvetor.basis.net.download.update;

import java.io.IOException;

import unnamed.FileTask;

/**
 * File check of a download: a file already there and not empty is used as it is; an empty download is an error.
 */
public class DefaultErrorListener extends FileTask {

    @Override
    protected boolean process() {
        return file.length() > 0;
    }

    @Override
    protected void finish() throws Exception {
        if (!file.isFile() || file.length() == 0) {
            throw new IOException("download is empty: " + file);
        }
    }
}
