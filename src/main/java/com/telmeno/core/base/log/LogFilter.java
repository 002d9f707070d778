package com.telmeno.core.base.log;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志标签过滤：被过滤的标签不输出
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
