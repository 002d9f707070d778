package com.telmeno.core.base.common.paths;

import java.io.File;

import com.telmeno.core.base.ContextProvider;

/**
 * SDK 的文件路径
 */
public class PathConstants {
    public static String logFilePath = new File(ContextProvider.getContext().getFilesDir(), "log.txt").getPath();
}
