/*
 * isTagFiltered returns true only for tags in a private set that starts empty. The one instance is
 * shared by every caller.
 */
package com.telmeno.core.base.log;

import java.util.HashSet;
import java.util.Set;

/** Tags whose log lines are dropped. */
public class LogFilter {
    private static final LogFilter INSTANCE = new LogFilter();
    private final Set<String> filtered = new HashSet<>();

    public static LogFilter getInstance() {
        return INSTANCE;
    }

    public boolean isTagFiltered(String tag) {
        return filtered.contains(tag);
    }
}
