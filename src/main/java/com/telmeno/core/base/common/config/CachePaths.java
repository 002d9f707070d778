/*
 * The image path is fixed once, when the class loads, so the app Context must already exist by
 * then.
 */
package com.telmeno.core.base.common.config;

import java.io.File;

import com.telmeno.core.base.ContextProvider;

/**
 * SDK 的缓存目录
 */
public class CachePaths {
    public static String imageCacheDir = new File(ContextProvider.getContext().getCacheDir(), "image").getPath();
}
