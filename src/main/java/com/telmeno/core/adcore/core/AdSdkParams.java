/*
 * Holds the SDK's settings in one mutable object: the builder writes straight into a single
 * instance, and build() hands back that same instance. Values with a named field are read through
 * getters. All other setters put their value into the values map under the setter's own name, and
 * two getters read keys from it. cdid and deviceId also have public setters, so they can change
 * after init; AdConfig2.setCdid writes cdid that way. deviceAppId, cdidCallback, oaid,
 * targetActivityClass, activityClass, matcherClass and installTrackEnabled are private and nothing
 * in this class assigns them, so their getters return null or false.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;

import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.base.log.LogConfigE;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The SDK's params: what the app's config (AdConfigManager) builds with {@link #builder()} and hands to {@link AdConfig2#init}.
 * Each builder setter is named after the value that its caller gives it; a setter whose value shows no meaning (a hidden
 * string, a bare literal, a value that another setter also gets) keeps its letter name. The values that nothing reads by name
 * stay in {@link #values}.
 */
public class AdSdkParams implements AdConfig {
    /**
     * Also returned by getAppSid.
     */
    private String appId;
    /**
     * Stays 0 when the builder's netType is never called; AdConfig2.getNetworkType also gives 0
     * when no params were set.
     */
    private int netType;
    private String productId;
    private String channel;
    /**
     * Read by both isDebug and isDebugMode, which give the same answer.
     */
    private boolean debug;
    private String appName;
    private String baiduAppSid;
    /**
     * Set by the builder and replaceable later through setDeviceId; AdConfig2.getCustomId returns
     * it.
     */
    private String deviceId;
    /**
     * Stored as a supplier, so the user id is worked out each time a caller invokes it, not when
     * the params are built.
     */
    private Supplier<String> userIdSupplier;
    private Supplier<JSONObject> commonParamsSupplier;
    /**
     * AdConfig2.uploadStatistics makes a new instance of this class for each event through its
     * no-argument constructor; if that constructor can't be reached, the reflective failure is
     * rethrown as IllegalStateException.
     */
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
    /**
     * The array the caller passed is stored as is, so later changes to that array show through
     * this getter.
     */
    private LogConfigE[] logConfigs;
    /**
     * Null until AdConfig2.setCdid runs with params present.
     */
    private String cdid;
    private String oaid;
    private Class<? extends Activity> targetActivityClass;
    private Class<? extends Activity> activityClass;
    private Class<?> matcherClass;
    /** the Shuzilm app id and the CDID's listener: no builder value of the app's config sets them */
    private String deviceAppId;
    /**
     * Returned to the CDID init through the AdConfig interface; null here because nothing in this
     * class assigns it.
     */
    private CdidCallback cdidCallback;
    /** whether installs after ad clicks are tracked: the app's config sets no builder value for it */
    private boolean installTrackEnabled;
    /** the builder's values that nothing reads by name, under the name of the setter that set each */
    final Map<String, Object> values = new HashMap<>();

    /**
     * Each call makes a new Builder, and with it a fresh params instance, so two builders never
     * share values.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getAppId() {
        return appId;
    }
    public int getNetType() {
        return netType;
    }
    public String getProductId() {
        return productId;
    }
    public String getChannel() {
        return channel;
    }
    public boolean isDebug() {
        return debug;
    }
    public String getAppName() {
        return appName;
    }
    public String getBaiduAppSid() {
        return baiduAppSid;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public Supplier<String> getUserIdSupplier() {
        return userIdSupplier;
    }
    public Supplier<JSONObject> getCommonParamsSupplier() {
        return commonParamsSupplier;
    }
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        return thirdPartyStatisticsClass;
    }
    public LogConfigE[] getLogConfigs() {
        return logConfigs;
    }

    /**
     * Returns appId under a second name; the two getters can't disagree.
     */
    public String getAppSid() {
        return appId;
    }

    /**
     * Returns the same channel field as getChannel.
     */
    public String getConfigChannel() {
        return channel;
    }

    /**
     * Same field as isDebug; AdConfig2.isDebugMode calls this only after checking that the params
     * are not null.
     */
    public boolean isDebugMode() {
        return debug;
    }

    @Override
    public String getDeviceAppId() {
        return deviceAppId;
    }

    @Override
    public CdidCallback getCdidCallback() {
        return cdidCallback;
    }

    public String getCdid() {
        return cdid;
    }

    /**
     * Overwrites any earlier CDID; the builder has no setter for it.
     */
    public void setCdid(String cdid) {
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public Class<? extends Activity> getTargetActivityClass() {
        return targetActivityClass;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    /** the extra that the app adds to the SDK's reports (builder X0, guess) */
    public String getReportExtra() {
        // Null when X0 was never called; the builder's X0 puts only Strings under this key, so the
        // cast holds for values set through it.
        return (String) values.get("X0");
    }

    /** the app's meta-data value (builder appMetaValue, guess) */
    public String getSdkValue() {
        // Null when appMetaValue was never called; that setter stores only Strings, so the cast
        // holds for its values.
        return (String) values.get("appMetaValue");
    }

    /**
     * Always false, because nothing in this class assigns the field.
     */
    public boolean isInstallTrackEnabled() {
        return installTrackEnabled;
    }

    public Class<?> getMatcherClass() {
        return matcherClass;
    }

    public static class Builder {
        /**
         * The single instance every setter writes into and build() returns; values set before and
         * after build land in the same object.
         */
        private final AdSdkParams p = new AdSdkParams();

        public Builder appId(String v) {
            p.appId = v;
            return this;
        }
        public Builder netType(int v) {
            p.netType = v;
            return this;
        }
        public Builder handlerName(String v) {
            // A repeated call replaces the earlier entry: handlerName("a") followed by
            // handlerName("b") leaves values.get("handlerName") as "b".
            p.values.put("handlerName", v);
            return this;
        }
        public Builder adExpireTime(long v) {
            // The long is boxed, so it is read back from the map as a Long.
            p.values.put("adExpireTime", v);
            return this;
        }
        public Builder v(String v) {
            p.values.put("v", v);
            return this;
        }
        public Builder y(String v) {
            p.values.put("y", v);
            return this;
        }
        public Builder productId(String v) {
            p.productId = v;
            return this;
        }
        public Builder E0(String v) {
            p.values.put("E0", v);
            return this;
        }
        public Builder projectId(String v) {
            p.values.put("projectId", v);
            return this;
        }
        public Builder channel(String v) {
            p.channel = v;
            return this;
        }
        public Builder accountAppId(String v) {
            p.values.put("accountAppId", v);
            return this;
        }
        public Builder accountAppKey(String v) {
            p.values.put("accountAppKey", v);
            return this;
        }
        public Builder debug(boolean v) {
            p.debug = v;
            return this;
        }
        public Builder appName(String v) {
            p.appName = v;
            return this;
        }
        public Builder X0(String v) {
            // getReportExtra reads this key.
            p.values.put("X0", v);
            return this;
        }
        public Builder userIdSupplier(Supplier<String> v) {
            p.userIdSupplier = v;
            return this;
        }
        public Builder userAppId(String v) {
            p.values.put("userAppId", v);
            return this;
        }
        public Builder userAppSecret(String v) {
            p.values.put("userAppSecret", v);
            return this;
        }
        public Builder auxAdLoadDelay(long v) {
            p.values.put("auxAdLoadDelay", v);
            return this;
        }
        public Builder commonParamsSupplier(Supplier<JSONObject> v) {
            p.commonParamsSupplier = v;
            return this;
        }
        public Builder z(Object v) {
            // Any object is stored unchanged, so whoever reads the key must know its type.
            p.values.put("z", v);
            return this;
        }
        public Builder o0(String v) {
            p.values.put("o0", v);
            return this;
        }
        public Builder r(boolean v) {
            // Boxed and stored as a Boolean.
            p.values.put("r", v);
            return this;
        }
        public Builder kuaishouAppId(String v) {
            p.values.put("kuaishouAppId", v);
            return this;
        }
        public Builder tencentAppId(String v) {
            p.values.put("tencentAppId", v);
            return this;
        }
        public Builder tencentAppKey(String v) {
            p.values.put("tencentAppKey", v);
            return this;
        }
        public Builder tencentAppSecret(String v) {
            p.values.put("tencentAppSecret", v);
            return this;
        }
        public Builder baiduAppSid(String v) {
            p.baiduAppSid = v;
            return this;
        }
        public Builder baiduAppKey(String v) {
            p.values.put("baiduAppKey", v);
            return this;
        }
        public Builder baiduAppSecret(String v) {
            p.values.put("baiduAppSecret", v);
            return this;
        }
        public Builder gdtAppId(String v) {
            p.values.put("gdtAppId", v);
            return this;
        }
        public Builder baseAdAppId(String v) {
            p.values.put("baseAdAppId", v);
            return this;
        }
        public Builder baseAdAppKey(String v) {
            p.values.put("baseAdAppKey", v);
            return this;
        }
        public Builder gmAppId(String v) {
            p.values.put("gmAppId", v);
            return this;
        }
        public Builder gmAppKey(String v) {
            p.values.put("gmAppKey", v);
            return this;
        }
        public Builder gmAppSecret(String v) {
            p.values.put("gmAppSecret", v);
            return this;
        }
        public Builder gmAppName(String v) {
            p.values.put("gmAppName", v);
            return this;
        }
        public Builder admobAppId(String v) {
            p.values.put("admobAppId", v);
            return this;
        }
        public Builder adReplaceHost(String v) {
            p.values.put("adReplaceHost", v);
            return this;
        }
        public Builder T0(String v) {
            p.values.put("T0", v);
            return this;
        }
        public Builder appMetaValue(String v) {
            // getSdkValue reads this key.
            p.values.put("appMetaValue", v);
            return this;
        }
        public Builder f(String v) {
            p.values.put("f", v);
            return this;
        }
        public Builder deviceId(String v) {
            // Later calls to setDeviceId on the built params replace this value.
            p.deviceId = v;
            return this;
        }
        public Builder D0(String v) {
            p.values.put("D0", v);
            return this;
        }
        public Builder uniqueId(String v) {
            p.values.put("uniqueId", v);
            return this;
        }
        public Builder l0(boolean v) {
            p.values.put("l0", v);
            return this;
        }
        public Builder thirdPartyStatisticsClass(Class<? extends IThirdPartyStatistics> v) {
            p.thirdPartyStatisticsClass = v;
            return this;
        }
        public Builder J0(String v) {
            p.values.put("J0", v);
            return this;
        }
        public Builder rooted(int v) {
            // Boxed and stored as an Integer.
            p.values.put("rooted", v);
            return this;
        }
        public Builder y0(int v) {
            p.values.put("y0", v);
            return this;
        }
        public Builder androidId(String v) {
            p.values.put("androidId", v);
            return this;
        }
        public Builder adListenerFactory(Object v) {
            p.values.put("adListenerFactory", v);
            return this;
        }
        public Builder userIdentity(String v) {
            p.values.put("userIdentity", v);
            return this;
        }
        public Builder apkChannel(String v) {
            p.values.put("apkChannel", v);
            return this;
        }
        public Builder subChannel(String v) {
            p.values.put("subChannel", v);
            return this;
        }
        public Builder originChannel(String v) {
            p.values.put("originChannel", v);
            return this;
        }
        public Builder logConfigs(LogConfigE[] v) {
            p.logConfigs = v;
            return this;
        }

        public AdSdkParams build() {
            // Returns p itself, not a copy. After params = builder.build(), a call to
            // builder.channel("x") makes params.getChannel() return "x".
            return p;
        }
    }
}
