/*
 * Plain holder pairing a free-form text field with an arbitrary object payload; the getters and
 * setters only read and write the two fields, with no checks.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

/** Extra info that goes with a show statistic. */
public class StatisticsExtraBean {
    private String extraInfo;
    private Object extraData;

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
