package com.telmeno.core.base.utils;

import java.util.UUID;

/** The key of this run of the app, the same for all its statistics. */
public class SessionKeyUtils {
    private static final String SESSION_KEY = UUID.randomUUID().toString();

    public static String getSessionKey() {
        return SESSION_KEY;
    }
}
