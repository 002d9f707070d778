/*
 * Works out a file name's suffix and creates directories.
 */
package com.telmeno.core.base.utils;

import java.io.File;

/**
 * 文件名与目录工具
 */
public class FileUtils {
    /** 文件后缀（不含点）；没有后缀时返回原名 */
    public static String getSuffix(String fileName) {
        // Example: "a.tar.gz" gives "gz", and "name." gives "".
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(dot + 1) : fileName;
    }

    public static void ensureDir(String path) {
        File dir = new File(path);
        // mkdirs also creates missing parent folders, and its result is not checked.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
