package com.telmeno.core.base.utils;

/** String helpers of the SDK. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The string itself, or "" for null. */
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
