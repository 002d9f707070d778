/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): default download worker, an HTTP GET into the file. */
package org.lzh.framework.updatepluginlib.impl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.DownloadTask;

public class c extends DownloadTask {
    @Override
    protected void download(String url, File file) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            long total = conn.getContentLengthLong(), current = 0;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                current += n;
                onProgress(current, total);
            }
        } finally {
            conn.disconnect();
        }
        onSuccess(file);
    }
}
