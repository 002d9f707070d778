package com.telmeno.core.base.log;

import java.util.HashSet;
import java.util.Set;

/**
 * Log tags that the SDK's log leaves out.
 */
public class LogFilter {
    private static final LogFilter INSTANCE = new LogFilter();
    private final Set<String> filtered = new HashSet<>();

    public static LogFilter getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isTagFiltered(String tag) {
        return filtered.contains(tag);
    }
}
