package com.syvetor.basis.crashreport;

import unnamed.Logger4;

/**
 * Logs an error with its cause (through the SDK's log).
 */
public class ErrorLogger {
    public static void logError(String tag, String message, Throwable throwable) {
        Logger4.debugWithThrowable(tag, message, throwable);
    }
}
