package com.telmeno.core.base.common.config;

import com.telmeno.core.base.ContextProvider;

import java.io.File;

/**
 * Cache directories of the SDK, under the app's cache directory.
 */
public final class CachePaths {

    public static String imageCacheDir = new File(ContextProvider.getContext().getCacheDir(), "image").getPath();

    private CachePaths() {
    }
}
