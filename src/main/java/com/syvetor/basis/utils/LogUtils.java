/*
 * Forwards every call to Logger4 at a fixed level, whatever the method's name. d, logd, log and
 * logWithTag go to debug; V to verbose; i, I, logi and info to info; warn to warn; e and error to
 * error; exception to logException. isDebug reports Logger4.isEnabled().
 */
package com.syvetor.basis.utils;

import unnamed.Logger4;

/**
 * The app basis' log calls: the same lines as the SDK's Logger4 (off until the start enables it).
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static boolean isDebug() { return Logger4.isEnabled(); }

    public static void d(String tag, String msg) { Logger4.debug(tag, msg); }
    public static void logd(String tag, String msg) { Logger4.debug(tag, msg); }
    /**
     * Without a tag, the line goes out under "LogUtils".
     */
    public static void log(String msg) { Logger4.debug(TAG, msg); }
    public static void log(String tag, String msg) { Logger4.debug(tag, msg); }
    public static void logWithTag(String tag, String msg) { Logger4.debug(tag, msg); }
    public static void V(String tag, String msg) { Logger4.verbose(tag, msg); }
    public static void i(String tag, String msg) { Logger4.info(tag, msg); }
    public static void I(String tag, String msg) { Logger4.info(tag, msg); }
    public static void logi(String tag, String msg) { Logger4.info(tag, msg); }
    public static void info(String tag, String msg) { Logger4.info(tag, msg); }
    public static void warn(String tag, String msg) { Logger4.warn(tag, msg); }
    public static void e(String tag, String msg) { Logger4.error(tag, msg); }
    public static void error(String tag, String msg) { Logger4.error(tag, msg); }
    public static void exception(String tag, Throwable throwable) { Logger4.logException(tag, throwable); }
}
