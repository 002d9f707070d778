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

    public interface LaunchProvider {
        String getLaunchActivityName();
    }

    public interface LifecycleProvider {
        boolean isLaunchPageShowing();

        void onAppForeground();

        void onAppBackground();
    }
}
