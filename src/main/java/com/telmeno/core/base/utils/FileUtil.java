/*
 * Small file helpers that print I/O errors instead of throwing them.
 */
package com.telmeno.core.base.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** File helpers of the SDK. */
public class FileUtil {
    public static void appendText(String path, String text) {
        // A null path does nothing. Otherwise the text is appended, and the file is created if it
        // is absent.
        if (path == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(path, true)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static long getFileSize(File file) {
        // Returns 0 for a directory or a missing file.
        return file.isFile() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
