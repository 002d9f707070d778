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
 * The builder keeps the setter names that its caller calls; the values whose meaning no caller shows stay in {@link #values}.
 */
public class AdSdkParams implements AdConfig {
    private String appId;
    private int netType;
    private String productId;
    private String channel;
    private boolean debug;
    private String appName;
    private String baiduAppSid;
    private String deviceId;
    private Supplier<String> userIdSupplier;
    private Supplier<JSONObject> commonParamsSupplier;
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
    private LogConfigE[] logConfigs;
    private String cdid;
    private String oaid;
    private Class<? extends Activity> targetActivityClass;
    private Class<? extends Activity> activityClass;
    private Class<?> matcherClass;
    /** the Shuzilm app id and the CDID's listener: no builder value of the app's config sets them */
    private String deviceAppId;
    private CdidCallback cdidCallback;
    /** whether installs after ad clicks are tracked: the app's config sets no builder value for it */
    private boolean installTrackEnabled;
    /** the builder's values that nothing reads by name, under the builder's letter */
    final Map<String, Object> values = new HashMap<>();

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

    public String getAppSid() {
        return appId;
    }

    public String getConfigChannel() {
        return channel;
    }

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
        return (String) values.get("X0");
    }

    /** the app's meta-data value (builder U0, guess) */
    public String getSdkValue() {
        return (String) values.get("U0");
    }

    public boolean isInstallTrackEnabled() {
        return installTrackEnabled;
    }

    public Class<?> getMatcherClass() {
        return matcherClass;
    }

    public static class Builder {
        private final AdSdkParams p = new AdSdkParams();

        public Builder S(String v) {
            p.appId = v;
            return this;
        }
        public Builder n0(int v) {
            p.netType = v;
            return this;
        }
        public Builder f1(String v) {
            p.values.put("f1", v);
            return this;
        }
        public Builder N(long v) {
            p.values.put("N", v);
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
        public Builder T(String v) {
            p.productId = v;
            return this;
        }
        public Builder E0(String v) {
            p.values.put("E0", v);
            return this;
        }
        public Builder u0(String v) {
            p.values.put("u0", v);
            return this;
        }
        public Builder t(String v) {
            p.channel = v;
            return this;
        }
        public Builder h(String v) {
            p.values.put("h", v);
            return this;
        }
        public Builder i(String v) {
            p.values.put("i", v);
            return this;
        }
        public Builder g(boolean v) {
            p.debug = v;
            return this;
        }
        public Builder e(String v) {
            p.appName = v;
            return this;
        }
        public Builder X0(String v) {
            p.values.put("X0", v);
            return this;
        }
        public Builder O(Supplier<String> v) {
            p.userIdSupplier = v;
            return this;
        }
        public Builder R0(String v) {
            p.values.put("R0", v);
            return this;
        }
        public Builder S0(String v) {
            p.values.put("S0", v);
            return this;
        }
        public Builder d1(long v) {
            p.values.put("d1", v);
            return this;
        }
        public Builder C0(Supplier<JSONObject> v) {
            p.commonParamsSupplier = v;
            return this;
        }
        public Builder z(Object v) {
            p.values.put("z", v);
            return this;
        }
        public Builder o0(String v) {
            p.values.put("o0", v);
            return this;
        }
        public Builder r(boolean v) {
            p.values.put("r", v);
            return this;
        }
        public Builder N0(String v) {
            p.values.put("N0", v);
            return this;
        }
        public Builder h0(String v) {
            p.values.put("h0", v);
            return this;
        }
        public Builder i0(String v) {
            p.values.put("i0", v);
            return this;
        }
        public Builder U(String v) {
            p.values.put("U", v);
            return this;
        }
        public Builder d0(String v) {
            p.baiduAppSid = v;
            return this;
        }
        public Builder e0(String v) {
            p.values.put("e0", v);
            return this;
        }
        public Builder q0(String v) {
            p.values.put("q0", v);
            return this;
        }
        public Builder P(String v) {
            p.values.put("P", v);
            return this;
        }
        public Builder H0(String v) {
            p.values.put("H0", v);
            return this;
        }
        public Builder I0(String v) {
            p.values.put("I0", v);
            return this;
        }
        public Builder Z0(String v) {
            p.values.put("Z0", v);
            return this;
        }
        public Builder a1(String v) {
            p.values.put("a1", v);
            return this;
        }
        public Builder c1(String v) {
            p.values.put("c1", v);
            return this;
        }
        public Builder b1(String v) {
            p.values.put("b1", v);
            return this;
        }
        public Builder p(String v) {
            p.values.put("p", v);
            return this;
        }
        public Builder m(String v) {
            p.values.put("m", v);
            return this;
        }
        public Builder T0(String v) {
            p.values.put("T0", v);
            return this;
        }
        public Builder U0(String v) {
            p.values.put("U0", v);
            return this;
        }
        public Builder f(String v) {
            p.values.put("f", v);
            return this;
        }
        public Builder b0(String v) {
            p.deviceId = v;
            return this;
        }
        public Builder D0(String v) {
            p.values.put("D0", v);
            return this;
        }
        public Builder V0(String v) {
            p.values.put("V0", v);
            return this;
        }
        public Builder l0(boolean v) {
            p.values.put("l0", v);
            return this;
        }
        public Builder M0(Class<? extends IThirdPartyStatistics> v) {
            p.thirdPartyStatisticsClass = v;
            return this;
        }
        public Builder J0(String v) {
            p.values.put("J0", v);
            return this;
        }
        public Builder z0(int v) {
            p.values.put("z0", v);
            return this;
        }
        public Builder y0(int v) {
            p.values.put("y0", v);
            return this;
        }
        public Builder v0(String v) {
            p.values.put("v0", v);
            return this;
        }
        public Builder A(Object v) {
            p.values.put("A", v);
            return this;
        }
        public Builder I(String v) {
            p.values.put("I", v);
            return this;
        }
        public Builder g1(String v) {
            p.values.put("g1", v);
            return this;
        }
        public Builder h1(String v) {
            p.values.put("h1", v);
            return this;
        }
        public Builder L(String v) {
            p.values.put("L", v);
            return this;
        }
        public Builder Z(LogConfigE[] v) {
            p.logConfigs = v;
            return this;
        }

        public AdSdkParams build() {
            return p;
        }
    }
}
