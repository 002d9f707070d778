package com.syvetor.main;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.componentprovider.syh.SyncRequest;
import com.syvetor.basis.componentprovider.syh.bean.SyncParams;
import com.syvetor.basis.utils.ActivityStack;
import com.syvetor.basis.utils.DeviceInfo;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.UserInfoHolder;
import com.telmeno.core.adcore.core.AdConfig2;

import org.json.JSONObject;

import unnamed.AdStatisticsReporter;
import unnamed.AuthResult;
import unnamed.ConfigKeys2;
import unnamed.LoginAdapter;
import unnamed.LoginManager;
import unnamed.MainThreadRunner;

/**
 * The app module's services for the base library: its launch screen, its foreground state, its account and sign-in,
 * its channel, device ids and statistics, and its part of the VIP-time sync.
 */
public class AppServices implements ComponentManager.ServiceProvider, ComponentManager.LaunchProvider,
        ComponentManager.LifecycleProvider, ComponentManager.UserService, ComponentManager.LoginService,
        ComponentManager.AccountProvider, ComponentManager.User, ComponentManager.AppProvider,
        ComponentManager.DeviceProvider, ComponentManager.UserProvider, ComponentManager.StatisticsProvider,
        ComponentManager.UnlockProvider, ComponentManager.StateProvider, ComponentManager.SyncProvider {
    private static final String TAG = "AppServices";

    @Override
    public ComponentManager.LaunchProvider getLaunchProvider() {
        return this;
    }

    @Override
    public ComponentManager.LifecycleProvider getLifecycleProvider() {
        return this;
    }

    @Override
    public String getLaunchActivityName() {
        return LaunchActivity.class.getSimpleName();
    }

    @Override
    public boolean isLaunchPageShowing() {
        return ActivityStack.getInstance().getTop() instanceof LaunchActivity;
    }

    @Override
    public void onAppForeground() {
    }

    @Override
    public void onAppBackground() {
    }

    /** The app's server, which would give the account, can't be had: no account is signed in. */
    @Override
    public UserInfo getUserInfo() {
        return null;
    }

    /** Runs onLogin at once for a signed-in user, else after the app's WeChat sign-in succeeds. */
    @Override
    public void checkLogin(Context context, Runnable onLogin) {
        if (UserInfoHolder.getInstance().getUserId() > 0) {
            onLogin.run();
            return;
        }
        LoginManager.getInstance().onPrepared(context, new LoginAdapter() {
            @Override
            public void onSuccess(AuthResult authResult) {
                onLogin.run();
            }
        });
    }

    /** The signed-in user: its open id is UserInfoHolder's. */
    @Override
    public ComponentManager.User getUser() {
        return this;
    }

    @Override
    public String getOpenId() {
        return UserInfoHolder.getInstance().getOpenId();
    }

    /** The account bound to the user: its WeChat open id, "" when none is bound. */
    @Override
    public String getBindInfo() {
        String openId = getOpenId();
        return TextUtils.isEmpty(openId) ? "" : openId;
    }

    @Override
    public String getChannel() {
        return ConfigKeys2.CHANNEL;
    }

    /** The device id that the app handed to the SDK's params at the start, read anew. */
    @Override
    public void refresh() {
        AdConfig2.getParams().setDeviceId(DeviceInfo.getDeviceId());
    }

    @Override
    public String getUserId() {
        return String.valueOf(UserInfoHolder.getInstance().getUserId());
    }

    /** The SDK's events go to the app's statistics report, which caches them and uploads them to the SDK's server. */
    @Override
    public void trackEvent(String key, JSONObject json) {
        AdStatisticsReporter.reportEvent(key, json);
    }

    @Override
    public void onVipResult(boolean showGift, boolean success) {
        MainThreadRunner.run(() -> LogUtils.info(TAG, "VIP time sync: show gift " + showGift + ", success " + success));
    }

    @Override
    public void onVipTimeout() {
        MainThreadRunner.run(() -> LogUtils.info(TAG, "VIP time sync: no answer in time"));
    }

    /** Re-reads the VIP state that the app server gave (UserInfoHolder). */
    @Override
    public void refreshState() {
        UserInfoHolder holder = UserInfoHolder.getInstance();
        LogUtils.info(TAG, "VIP state: switch " + holder.isVipSwitchOn() + ", VIP user " + holder.isVipUser()
                + ", disabled " + holder.isVipDisabled());
    }

    @Override
    public SyncRequest createRequest(SyncParams params) {
        return new VipSyncRequest(params);
    }
}
