/*
 * Holds thirteen public boolean switches, each read by the getter of the same name in the
 * isXxxEnabled form. All of them are false until set, so a LogSwitches object left unset turns off
 * every channel.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/** Which of the ad SDK's log channels are on (AdConfigManager turns them into LogConfigE values). */
public class LogSwitches {
    /**
     * Public, so callers set the fields directly. The getters only read the fields, so adding a
     * switch needs both a field and a getter.
     */
    public boolean userTag, adStatUpload, adStatistLog, recordAdShowCount, adLoad, highEcpm, netRequest,
            innerSensorsData, windControl, behavior, adSource, push, adLoaderIntercept;

    public boolean isUserTagEnabled() { return userTag; }
    public boolean isAdStatUploadEnabled() { return adStatUpload; }
    public boolean isAdStatistLogEnabled() { return adStatistLog; }
    public boolean isRecordAdShowCountEnabled() { return recordAdShowCount; }
    public boolean isAdLoadEnabled() { return adLoad; }
    public boolean isHighEcpmEnabled() { return highEcpm; }
    public boolean isNetRequestEnabled() { return netRequest; }
    public boolean isInnerSensorsDataEnabled() { return innerSensorsData; }
    public boolean isWindControlEnabled() { return windControl; }
    public boolean isBehaviorEnabled() { return behavior; }
    public boolean isAdSourceEnabled() { return adSource; }
    public boolean isPushEnabled() { return push; }
    public boolean isAdLoaderInterceptEnabled() { return adLoaderIntercept; }
}
