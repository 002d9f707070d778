package com.telmeno.core.base.common.paths;

/**
 * Files of the SDK.
 */
public class PathConstants {
    /** The SDK's log file (set by the start; null: no log file). */
    public static String logFilePath;
}
