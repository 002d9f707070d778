package com.telmeno.core.base.common.paths;

/** Paths of the SDK's files. */
public class PathConstants {
    public static String logFilePath;
}
