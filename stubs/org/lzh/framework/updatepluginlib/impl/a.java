/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): default check worker, an HTTP GET of the check url. */
package org.lzh.framework.updatepluginlib.impl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import unnamed.HttpRequestBuilder;
import unnamed.UpdateChecker;

public class a extends UpdateChecker {
    @Override
    protected String check(HttpRequestBuilder request) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        conn.setRequestMethod(request.getMethod());
        for (Map.Entry<String, String> h : request.getHeaders().entrySet()) conn.setRequestProperty(h.getKey(), h.getValue());
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
