package com.telmeno.core.base.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 文件写入工具
 */
public class FileUtil {
    public static void appendText(String path, String text) {
        try (FileWriter writer = new FileWriter(path, true)) {
            writer.write(text);
        } catch (IOException ignore) {
            // the log file is optional
        }
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
