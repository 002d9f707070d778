package com.syvetor.basis.utils;

import android.content.Context;

import java.io.File;

/** Files: a path, or a name in the app's files folder. */
public class FileUtils {
    public static boolean hasFile(Context context, String path) {
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(context.getFilesDir(), path);
        }
        return file.isFile();
    }
}
