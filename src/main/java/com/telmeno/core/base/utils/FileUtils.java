package com.telmeno.core.base.utils;

import java.io.File;

/**
 * File name and directory helpers of the SDK.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The part of a file name after its last dot, or the name itself when it has none. */
    public static String getSuffix(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fileName : fileName.substring(dot + 1);
    }

    public static void ensureDir(String path) {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }
}
