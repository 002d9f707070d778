package com.syvetor.basis.componentprovider;

/** Holds the providers that the app module hands to the base library at its start. */
public class ComponentManager {
    public static final ComponentManager INSTANCE = new ComponentManager();
    public static final Companion Companion = new Companion();
    private ServiceProvider service;
    private LoginService loginService;
    private UserService userService;
    private StatisticsProvider statisticsProvider;
    private UserProvider userProvider;
    private AccountProvider account;
    private AppProvider appProvider;
    private DeviceProvider deviceProvider;
    private UnlockProvider unlockProvider;
    private StateProvider stateProvider;
    private SyncProvider syncProvider;

    public LoginService getLoginService() {
        return loginService;
    }

    public void setLoginService(LoginService loginService) {
        this.loginService = loginService;
    }

    public UserService getUserService() {
        return userService;
    }

    public void setUserService(UserService userService) {
        this.userService = userService;
    }

    /** The signed-in account's provider: the user service. */
    public UserService getAccountProvider() {
        return userService;
    }

    public StatisticsProvider getStatisticsProvider() {
        return statisticsProvider;
    }

    public void setStatisticsProvider(StatisticsProvider statisticsProvider) {
        this.statisticsProvider = statisticsProvider;
    }

    public UserProvider getUserProvider() {
        return userProvider;
    }

    public void setUserProvider(UserProvider userProvider) {
        this.userProvider = userProvider;
    }

    public AccountProvider getAccount() {
        return account;
    }

    public void setAccount(AccountProvider account) {
        this.account = account;
    }

    public AppProvider getAppProvider() {
        return appProvider;
    }

    public void setAppProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
    }

    public DeviceProvider getDeviceProvider() {
        return deviceProvider;
    }

    public void setDeviceProvider(DeviceProvider deviceProvider) {
        this.deviceProvider = deviceProvider;
    }

    public UnlockProvider getUnlockProvider() {
        return unlockProvider;
    }

    public void setUnlockProvider(UnlockProvider unlockProvider) {
        this.unlockProvider = unlockProvider;
    }

    public StateProvider getStateProvider() {
        return stateProvider;
    }

    public void setStateProvider(StateProvider stateProvider) {
        this.stateProvider = stateProvider;
    }

    public SyncProvider getSyncProvider() {
        return syncProvider;
    }

    public void setSyncProvider(SyncProvider syncProvider) {
        this.syncProvider = syncProvider;
    }

    public ServiceProvider getService() {
        return service;
    }

    public void setService(ServiceProvider service) {
        this.service = service;
    }

    public static final class Companion {
        public ComponentManager getInstance() {
            return INSTANCE;
        }
    }

    /** The app module's services. */
    public interface ServiceProvider {
        LaunchProvider getLaunchProvider();

        LifecycleProvider getLifecycleProvider();
    }

    /** Sign-in check of the bridge: calls back once the user is signed in. */
    public interface LoginService {
        void checkLogin(android.content.Context context, Runnable onLogin);
    }

    /** The signed-in user's info for the bridge. */
    public interface UserService {
        com.syvetor.basis.componentprovider.account.UserInfo getUserInfo();
    }

    /** The app's statistics (the SDK's statistics hook hands its events here). */
    public interface StatisticsProvider {
        void trackEvent(String key, org.json.JSONObject json);
    }

    public interface UserProvider {
        String getUserId();
    }

    /** The signed-in account of the app module. */
    public interface AccountProvider {
        User getUser();

        /** The bound account's info; empty when none is bound. */
        String getBindInfo();
    }

    public interface User {
        String getOpenId();
    }

    /** The app module's channel. */
    public interface AppProvider {
        String getChannel();
    }

    /** Refreshes the device's ids in the app module. */
    public interface DeviceProvider {
        void refresh();
    }

    /** The app module's answer to a VIP-time sync. */
    public interface UnlockProvider {
        void onVipResult(boolean showGift, boolean success);

        void onVipTimeout();
    }

    /** Refreshes the app module's VIP state. */
    public interface StateProvider {
        void refreshState();
    }

    /** Makes the app module's VIP-time sync requests. */
    public interface SyncProvider {
        com.syvetor.basis.componentprovider.syh.SyncRequest createRequest(com.syvetor.basis.componentprovider.syh.bean.SyncParams params);
    }

    public interface LaunchProvider {
        String getLaunchActivityName();
    }

    public interface LifecycleProvider {
        boolean isLaunchPageShowing();

        void onAppForeground();

        void onAppBackground();
    }
}
