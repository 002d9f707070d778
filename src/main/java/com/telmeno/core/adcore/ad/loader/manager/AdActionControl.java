package com.telmeno.core.adcore.ad.loader.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Watches a reward video's show for misclicks: a show is monitored from the show call until the ad reports it is on screen;
 * the resource id of each shown ad is kept per type so that a repeat of the same resource is seen.
 */
public final class AdActionControl {
    private static final AdActionControl INSTANCE = new AdActionControl();
    private final Map<String, List<String>> monitors = new HashMap<>();
    private final Map<String, String> lastResourceIds = new HashMap<>();
    private String lastMonitorKey;
    private String previousMonitorKey;

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    public synchronized void startMonitor(String key, ArrayList<String> tags) {
        monitors.put(key, tags != null ? new ArrayList<>(tags) : new ArrayList<>());
        previousMonitorKey = lastMonitorKey;
        lastMonitorKey = key;
    }

    /** True when the show of this key was being monitored (the ad came on screen through the show call). */
    public synchronized boolean stopMonitor(String key) {
        return monitors.remove(key) != null;
    }

    /** True when the last two monitored shows were of the same key. */
    public synchronized boolean isClickSame() {
        return lastMonitorKey != null && lastMonitorKey.equals(previousMonitorKey);
    }

    /** Keeps the resource id shown for the type; true when it is the same as the one before. */
    public synchronized boolean saveResuourceId(String type, String resourceId) {
        String before = lastResourceIds.put(type, resourceId);
        return resourceId != null && resourceId.equals(before);
    }
}
