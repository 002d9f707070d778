package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;
import com.telmeno.core.R;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceRegistry;
import com.telmeno.core.support.functions.FunctionLauncher;

import org.json.JSONObject;

import unnamed.AuthResult;
import unnamed.LoginManager;
import unnamed.ResultCallback2;
import unnamed.StatCacheManager;

/**
 * The SDK's facade: the app initialises it with the params that its config builds ({@link #init}); the SDK's classes read
 * the application, the params and the server's base URL (a setting) from it.
 */
public final class AdConfig2 {
    private static Application application;
    private static AdSdkParams params;
    private static String configValue;

    private AdConfig2() {
    }

    public static void init(Application app, AdSdkParams sdkParams) {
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

    public static AdSdkParams getInstance() {
        return params;
    }

    public static AdSdkParams getParams() {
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

    /** The SDK's rollback page. */
    public static void launchRollback(Activity activity) {
        FunctionLauncher.launchPage(activity, "rollback");
    }

    /** The SDK's account removal page. */
    public static void launchLogoutAccount(Activity activity) {
        FunctionLauncher.launchPage(activity, "logout_account");
    }

    /** A WeChat sign-in through the app's login (LoginManager); its end is told as a result code, 0 when it succeeded. */
    public static void requestWxLogin(Context context, IWxCallback callback) {
        LoginManager.getInstance().onPrepared(context, new ResultCallback2() {
            @Override
            public void onSuccess(AuthResult authResult) {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(0));
            }

            @Override
            public void onCancel() {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(-2));
            }

            @Override
            public void onError(String msg) {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(-1));
            }
        });
    }

    /** An Alipay sign-in through the app's login (LoginManager). */
    public static void requestAliLogin(Activity activity, IAliCallback callback) {
        LoginManager.getInstance().login(activity, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                callback.onLoginSuccessful(new AliLoginResult(bean.aliOpenId, bean.aliUserId));
            }

            @Override
            public void onCancel() {
                callback.onLoginFailure("cancelled");
            }

            @Override
            public void onError(String msg) {
                callback.onLoginFailure(msg);
            }
        });
    }
}
