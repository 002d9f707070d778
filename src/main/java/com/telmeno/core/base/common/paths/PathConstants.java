package com.telmeno.core.base.common.paths;

import android.os.Environment;

import java.io.File;

/**
 * Where the SDK keeps its files.
 */
public class PathConstants {
    /** The file that Logger4 appends the saved log lines to. */
    public static String logFilePath = new File(Environment.getExternalStorageDirectory(), "sdk_log.txt").getPath();
}
