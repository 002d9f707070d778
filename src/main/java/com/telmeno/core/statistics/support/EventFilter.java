package com.telmeno.core.statistics.support;

import org.json.JSONObject;

/** Decides which statistics events are kept out of the cache. */
public interface EventFilter {
    boolean intercept(String eventName, JSONObject event);
}
