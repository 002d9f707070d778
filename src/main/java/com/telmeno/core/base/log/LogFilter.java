package com.telmeno.core.base.log;

import java.util.HashSet;
import java.util.Set;

/**
 * The log tags that the SDK's log leaves out.
 */
public class LogFilter {
    private static final LogFilter INSTANCE = new LogFilter();
    private final Set<String> filteredTags = new HashSet<>();

    public static LogFilter getInstance() {
        return INSTANCE;
    }

    public boolean isTagFiltered(String tag) {
        return filteredTags.contains(tag);
    }
}
