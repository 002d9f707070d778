package com.telmeno.core.base.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Small text files in the app's files folder, one per key.
 */
public class FileStoreUtils {
    /** The file's text, or "" when nothing is stored under the key. */
    public static String readString(Context context, String key) {
        File file = new File(context.getFilesDir(), key);
        if (!file.isFile()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Appends value and then separator to the key's file. */
    public static void appendString(Context context, String key, String value, String separator) {
        try (Writer writer = new FileWriter(new File(context.getFilesDir(), key), true)) {
            writer.write(value);
            writer.write(separator);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
