/*
 * Holds the figures of one position request: its type, how many items went in, came out or were
 * dropped, its fill and fail counts, error code, timing, ecpm and ecpm level. It extends
 * AdSourceStatisticsBean, so the same object also carries a source's ids, price and counts. Every
 * accessor stores or returns its field as given, with no checks or derived values.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

/** The statistics of one position request over its sources. */
public class AdPositionStatistics extends AdSourceStatisticsBean {
    private int requestType;
    private int inputCount;
    /**
     * Nothing ties inputCount, outputCount and dropCount together: with 5 in and 3 out, dropCount
     * stays 0 until a caller sets 2 itself.
     */
    private int outputCount;
    private int dropCount;
    private String loadResult;
    private int fillCount;
    private int failCount;
    private int errorCode;
    /**
     * duration is set on its own; setStartTime and setFinishTime do not compute it, so a start of
     * 1000 and a finish of 1600 leave it at 0 until 600 is set.
     */
    private long duration;
    private long startTime;
    private long finishTime;
    /**
     * ecpm and ecpmLevel are ints, unlike the inherited double price, so a value with a fraction
     * must be rounded or scaled by the caller before it is set.
     */
    private int ecpm;
    private int ecpmLevel;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getInputCount() {
        return inputCount;
    }

    public void setInputCount(int inputCount) {
        this.inputCount = inputCount;
    }

    public int getOutputCount() {
        return outputCount;
    }

    public void setOutputCount(int outputCount) {
        this.outputCount = outputCount;
    }

    public int getDropCount() {
        return dropCount;
    }

    public void setDropCount(int dropCount) {
        this.dropCount = dropCount;
    }

    public String getLoadResult() {
        return loadResult;
    }

    public void setLoadResult(String loadResult) {
        this.loadResult = loadResult;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public int getEcpm() {
        return ecpm;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getEcpmLevel() {
        return ecpmLevel;
    }

    public void setEcpmLevel(int ecpmLevel) {
        this.ecpmLevel = ecpmLevel;
    }
}
