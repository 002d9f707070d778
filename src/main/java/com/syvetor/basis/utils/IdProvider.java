package com.syvetor.basis.utils;

/**
 * Whether the app runs as a debug build (logs on).
 */
public class IdProvider {
    private static boolean debug;

    public static boolean get() {
        return debug;
    }
}
