package com.telmeno.core.adcore.ad.statistics.bean;

/** Base of the SDK's statistics beans (serialised by their @JSONField names). */
public class StatisticsBean {
}
