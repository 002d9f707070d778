package com.telmeno.core.base.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * File helpers of the SDK.
 */
public class FileUtil {
    public static boolean appendText(String path, String text) {
        if (path == null) {
            return false;
        }
        try (Writer writer = new FileWriter(path, true)) {
            writer.write(text);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
