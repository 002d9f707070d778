package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.telmeno.core.R;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceRegistry;

import org.json.JSONObject;

import unnamed.StatCacheManager;

/**
 * The SDK's facade: the app initialises it with the params that its config builds ({@link #init}); the SDK's classes read
 * the application, the params and the server's base URL (a setting) from it.
 */
public final class AdConfig2 {
    private static Application application;
    private static w params;
    private static String configValue;

    private AdConfig2() {
    }

    public static void init(Application app, w sdkParams) {
        application = app;
        params = sdkParams;
        ServiceRegistry.register(IModuleSceneAdService.class, new ModuleSceneAdService());
        ServiceRegistry.register(IUserService.class, new UserService());
        // the statistics cache keeps every event (no filter rule is given) and uploads when the app goes to the background
        StatCacheManager.getInstance(app).setFilter((eventName, event) -> false);
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static w getInstance() {
        return params;
    }

    public static w getParams() {
        return params;
    }

    public static AdConfig getAdConfig() {
        return params;
    }

    public static boolean isDebugMode() {
        return params != null && params.isDebugMode();
    }

    public static boolean isDebug() {
        return isDebugMode();
    }

    /** The device id that the app's params give, if any. */
    public static String getCustomId() {
        return params != null ? params.getDeviceId() : null;
    }

    /** The device's own id, for when the app gives none. */
    public static String getDefaultId() {
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getChannel() {
        return params != null ? params.getChannel() : null;
    }

    public static String getAppIdentifier() {
        return params != null ? params.getAppId() : null;
    }

    public static int getNetworkType() {
        return params != null ? params.getNetType() : 0;
    }

    public static void setCdid(String cdid) {
        if (params != null) {
            params.setCdid(cdid);
        }
    }

    public static void setConfigValue(String value) {
        configValue = value;
    }

    public static String getConfigValue() {
        return configValue;
    }

    /** The base URL of the SDK's server (the setting sdk_server_url). */
    public static String getServerUrl() {
        return application.getString(R.string.sdk_server_url);
    }

    /** Hands a statistics event to the app's statistics hook, the class that the params name. */
    public static void uploadStatistics(String key, JSONObject json) {
        Class<? extends IThirdPartyStatistics> hook = params != null ? params.getThirdPartyStatisticsClass() : null;
        if (hook == null) {
            return;
        }
        try {
            hook.getDeclaredConstructor().newInstance().execUpload(application, key, json);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SDK's rollback page: the SDK ships none here. */
    public static void launchRollback(Activity activity) {
    }

    /** The SDK's account removal page: the SDK ships none here. */
    public static void launchLogoutAccount(Activity activity) {
    }
}
