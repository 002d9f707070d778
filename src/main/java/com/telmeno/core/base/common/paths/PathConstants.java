package com.telmeno.core.base.common.paths;

/**
 * The SDK's file paths.
 */
public class PathConstants {
    public static String logFilePath;
}
