/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): default file check: a non-empty file is a finished download. */
package org.lzh.framework.updatepluginlib.impl;

import java.io.FileNotFoundException;

import unnamed.FileTask;

public class d extends FileTask {
    @Override
    protected boolean process() {
        return file.length() > 0;
    }

    @Override
    protected void finish() throws Exception {
        if (!file.exists() || file.length() == 0) throw new FileNotFoundException(file.getAbsolutePath());
    }
}
