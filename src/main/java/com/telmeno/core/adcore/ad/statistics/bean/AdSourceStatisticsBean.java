/*
 * Holds the figures of one ad source of a position: its ids and names, platform, unit, tier, app
 * key, price and its request and show counts. It extends StatisticsBean and is the base of
 * AdPositionStatistics, which adds the position-wide counts on top. Each accessor stores or
 * returns its field unchanged, with no validation, and every String field may be null.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

/** The statistics of one ad source (network unit) of a position. */
public class AdSourceStatisticsBean extends StatisticsBean {
    /**
     * sourceId and adSourceId are separate fields with no link in this class; setting one leaves
     * the other as it was.
     */
    private String sourceId;
    private String sourceName;
    private String platform;
    private String unitId;
    private String positionId;
    private String appKey;
    /**
     * tierId and tierUnitId are stored apart from unitId and from each other; nothing here checks
     * them against one another.
     */
    private String tierId;
    private String tierUnitId;
    /**
     * price is a double that defaults to 0.0, so a source that was never priced reads the same as
     * one priced at zero.
     */
    private double price;
    private String platformId;
    /**
     * requestCount and showCount are set, not counted: no setter increments them or checks that
     * showCount stays at or below requestCount.
     */
    private int requestCount;
    private int showCount;
    /**
     * adType is a bare int; nothing here maps it to or checks it against a set of types.
     */
    private int adType;
    private String adSourceId;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getTierId() {
        return tierId;
    }

    public void setTierId(String tierId) {
        this.tierId = tierId;
    }

    public String getTierUnitId() {
        return tierUnitId;
    }

    public void setTierUnitId(String tierUnitId) {
        this.tierUnitId = tierUnitId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
}
