/*
 * Builds and caches the parameter object for the ad SDK. The first buildAdConfig call combines the
 * request's app id, device id, user identity and log switches with ConfigKeys2 constants, device
 * details and channel values. It also adds suppliers for the user id and the common network
 * parameters. Later calls return that same object whatever they are passed. buildLogConfigs turns
 * the switches into the log categories the SDK receives.
 */
package com.syvetor.syhsdk;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.LogSwitches;
import com.syvetor.basis.componentprovider.syh.bean.AdRequestParams;
import com.syvetor.basis.net.NetStatus;
import com.syvetor.basis.utils.DeviceInfo;
import com.syvetor.basis.utils.IdProvider;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkParams;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.deviceActivate.DeviceActivation;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigKeys2;
import unnamed.AdConfigHelper;
import unnamed.ChannelUtils;
import unnamed.AdListenerFactory;

/**
 * 广告配置管理类
 */
public class AdConfigManager {
    private AdSdkParams adConfig;
    /**
     * Read from SingletonHolder when AdConfigManager initializes, so getInstance always returns
     * that one object.
     */
    private static final AdConfigManager INSTANCE = SingletonHolder.INSTANCE;

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    private static class SingletonHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();
    }

    private AdConfigManager() {

    }

    /**
     * A null switches object falls back to AD_LOAD and AD_SOURCE. Otherwise each enabled switch
     * adds its category in the fixed order below. For example, with only adLoad and push on, the
     * result is AD_LOAD then PUSH. With every switch off, the result is an empty array rather than
     * the fallback pair.
     */
    private LogConfigE[] buildLogConfigs(LogSwitches logSwitches){
        if (logSwitches == null){
            return new LogConfigE[]{LogConfigE.AD_LOAD,LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> configES = new ArrayList<>();
        if (logSwitches.isUserTagEnabled()){
            configES.add(LogConfigE.USER_TAG);
        }
        if (logSwitches.isAdStatUploadEnabled()){
            configES.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (logSwitches.isAdStatistLogEnabled()){
            configES.add(LogConfigE.AD_STATIST_LOG);
        }
        if (logSwitches.isRecordAdShowCountEnabled()){
            configES.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (logSwitches.isAdLoadEnabled()){
            configES.add(LogConfigE.AD_LOAD);
        }
        if (logSwitches.isHighEcpmEnabled()){
            configES.add(LogConfigE.HIGH_ECPM);
        }
        if (logSwitches.isNetRequestEnabled()){
            configES.add(LogConfigE.NET_REQUEST);
        }
        if (logSwitches.isInnerSensorsDataEnabled()){
            configES.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (logSwitches.isWindControlEnabled()){
            configES.add(LogConfigE.WIND_CONTROL);
        }
        if (logSwitches.isBehaviorEnabled()){
            configES.add(LogConfigE.BEHAVIOR);
        }
        if (logSwitches.isAdSourceEnabled()){
            configES.add(LogConfigE.AD_SOURCE);
        }
        if (logSwitches.isPushEnabled()){
            configES.add(LogConfigE.PUSH);
        }
        if (logSwitches.isAdLoaderInterceptEnabled()){
            configES.add(LogConfigE.AD_LOADER_INTERCEPT);
        }

        return configES.toArray(new LogConfigE[0]);

    }



    /**
     * The request is read only while adConfig is null. After the first build its values, netType
     * and the log categories stay fixed for the life of the process.
     */
    public AdSdkParams buildAdConfig(@NonNull AdRequestParams adRequestParams) {
        if (adConfig == null) {
            // netType is 0 when disconnected, 2 on Wi-Fi and 1 otherwise. The two suppliers are
            // lambdas, so the user id and the common parameters are worked out each time the SDK
            // calls them, not at build time. The common parameters get true as their last argument
            // until the device is activated. Rooted status is sent as 1 or 0.
            adConfig = AdSdkParams.builder()
                    .appId(adRequestParams.appId)
                    .netType(NetStatus.isDisconnected() ? 0 : NetStatus.isWifi() ? 2 : 1)
                    .handlerName(ConfigKeys2.HANDLER_NAME)
                    .adExpireTime(ConfigKeys2.AD_EXPIRE_TIME)
                    .v(ConfigKeys2.REPORT_AD_ID)
                    .y(ConfigKeys2.REPORT_AD_ID)
                    .productId(ConfigKeys2.PRODUCT_ID)
                    .E0(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .projectId(ConfigKeys2.PROJECT_ID)
                    .channel(AdConfigHelper.getDefaultChannel(AppContext.getContext()))
                    .accountAppId(ConfigKeys2.ACCOUNT_APP_ID)
                    .accountAppKey(ConfigKeys2.ACCOUNT_APP_KEY)
                    .debug(ConfigKeys2.DEBUG)

                    .appName(AppContext.getContext().getResources().getString(R.string.app_name))
                    .X0("")
                    .userIdSupplier(() -> ComponentManager.Companion.getInstance().getUserProvider().getUserId())
                    .userAppId(ConfigKeys2.USER_APP_ID)
                    .userAppSecret(ConfigKeys2.USER_APP_SECRET)
                    .auxAdLoadDelay(ConfigKeys2.AUX_AD_LOAD_DELAY)
                    .commonParamsSupplier(() -> NetStatus.buildCommonParams(AppContext.getContext(), false, !DeviceActivation.getInstance().isActivated()))
                    .z(null)
                    .o0(AppContext.getContext().getResources().getString(R.string.app_name))
                    .r(false)
                    .kuaishouAppId(ConfigKeys2.KUAISHOU_APP_ID)
                    .tencentAppId(ConfigKeys2.TENCENT_APP_ID)
                    .tencentAppKey(ConfigKeys2.TENCENT_APP_KEY)
                    .tencentAppSecret(ConfigKeys2.TENCENT_APP_SECRET)
                    .baiduAppSid(ConfigKeys2.BAIDU_APP_ID)
                    .baiduAppKey(ConfigKeys2.BAIDU_APP_KEY)
                    .baiduAppSecret(ConfigKeys2.BAIDU_APP_SECRET)
                    .gdtAppId(ConfigKeys2.GDT_APP_ID)
                    .baseAdAppId(ConfigKeys2.BASE_AD_APP_ID)
                    .baseAdAppKey(ConfigKeys2.BASE_AD_APP_KEY)
                    .gmAppId(ConfigKeys2.GM_APP_ID)
                    .gmAppKey(ConfigKeys2.GM_APP_KEY)
                    .gmAppSecret(ConfigKeys2.GM_APP_SECRET)
                    .gmAppName(ConfigKeys2.GM_APP_NAME)
                    .admobAppId(ConfigKeys2.ADMOB_APP_ID)
                    .adReplaceHost(ConfigKeys2.AD_REPLACE_HOST)
                    .T0(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .appMetaValue(ConfigKeys2.APP_META_VALUE)
                    .f(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .deviceId(adRequestParams.deviceId)
                    .D0(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .uniqueId(IdProvider.getUniqueId())
                    .l0(true)
                    .thirdPartyStatisticsClass(AdStatistics.class)
                    .J0(DeviceInfo.getDeviceId())
                    .rooted(DeviceInfo.isRooted() ? 1 : 0)
                    .y0(0)
                    .androidId(DeviceInfo.getAndroidId())
                    .adListenerFactory(new AdListenerFactory())
                    .userIdentity(adRequestParams.userIdentity)
                    .apkChannel(ChannelUtils.getChannel(AppContext.getContext()))
                    .subChannel(ChannelUtils.getSubChannel())
                    .originChannel(ChannelUtils.getOriginChannel())
                    .logConfigs(buildLogConfigs(adRequestParams.logSwitches))
                    .build();
        }
        // Returns the cached object, including on calls whose adRequestParams differ from the
        // first.
        return adConfig;
    }

}
