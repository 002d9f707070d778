package com.danikula.videocache;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for AndroidVideoCache's local proxy server (not served by a registry): no proxy runs, so a video's
 * url is played as it is; the cache files are where the server would keep them.
 */
public class HttpProxyCacheServer {
    private final File cacheDir;

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        return url;
    }

    /** The cache file of url. */
    public File g(String url) {
        return new File(cacheDir, Integer.toHexString(String.valueOf(url).hashCode()));
    }

    /** The cache file of url while it downloads. */
    public File m(String url) {
        return new File(cacheDir, Integer.toHexString(String.valueOf(url).hashCode()) + ".download");
    }
}
