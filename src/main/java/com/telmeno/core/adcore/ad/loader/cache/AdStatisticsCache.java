package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The statistics of the ads shown, by the ad's session id (the position's load that showed it). */
public class AdStatisticsCache {
    private static final AdStatisticsCache INSTANCE = new AdStatisticsCache();
    private final Map<String, StatisticsAdBean> beans = new ConcurrentHashMap<>();

    public static AdStatisticsCache getInstance() {
        return INSTANCE;
    }

    public void saveStatisticsBean(String sessionId, StatisticsAdBean bean) {
        beans.put(sessionId, bean);
    }

    public StatisticsAdBean getStatisticsBean(String sessionId) {
        return sessionId == null ? null : beans.get(sessionId);
    }
}
