/*
 * Sets up the libraries and services that the app's modules use, in a fixed order, when the
 * process starts. The route tables are registered by reflection before ARouter.init, and the
 * default EventBus gets the app's subscriber index. One AppServices object is handed to every
 * ComponentManager role. The ad SDK is initialised before the cdid manager, which reads its
 * config, and the SDK's own services are registered last.
 */
package com.syvetor.main;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.SystemUtils;
import com.telmeno.core.adcore.core.AdConfig2;
import com.syvetor.basis.componentprovider.syh.bean.AdRequestParams;
import com.syvetor.basis.utils.DeviceInfo;
import com.syvetor.syhsdk.AdConfigManager;
import com.telmeno.core.base.services.IInternalMessageService;
import com.telmeno.core.base.services.ServiceRegistry;
import com.telmeno.core.support.functions.InternalMessage.InternalMessageService;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import unnamed.ConfigKeys2;
import unnamed.AppForegroundMonitor;
import unnamed.AppStartStatsHolder;
import unnamed.CdidManager;
import unnamed.CoinService;
import unnamed.CoinServiceImpl;
import unnamed.CrashLogger;
import unnamed.DeviceFingerprint;
import unnamed.ImageLoaderHelper;
import unnamed.Logger4;
import unnamed.SubscriberIndex;

import java.lang.reflect.Method;

/**
 * The app's Application: the init that the modules presuppose.
 */
public class MainApplication extends Application {
    /** Route tables that ARouter's build plugin would register: arouter-api's own and this app's (kapt, module "app"). */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AppStartStatsHolder.countStart();
        Utils.init(this);
        MMKV.initialize(this);
        // Logging is on only in debuggable builds, where the FLAG_DEBUGGABLE bit of the
        // application flags is nonzero.
        Logger4.setEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        ImageLoaderHelper.initImageLoader(this);
        initRouter();
        initEventBus();
        // One object fills all eleven setters below; AppServices has no instance fields, so every
        // role reads through to shared holders such as UserInfoHolder.
        AppServices services = new AppServices();
        ComponentManager.INSTANCE.setService(services);
        ComponentManager.INSTANCE.setUserService(services);
        ComponentManager.INSTANCE.setLoginService(services);
        ComponentManager.INSTANCE.setAccount(services);
        ComponentManager.INSTANCE.setAppProvider(services);
        ComponentManager.INSTANCE.setDeviceProvider(services);
        ComponentManager.INSTANCE.setUserProvider(services);
        ComponentManager.INSTANCE.setStatisticsProvider(services);
        ComponentManager.INSTANCE.setUnlockProvider(services);
        ComponentManager.INSTANCE.setStateProvider(services);
        ComponentManager.INSTANCE.setSyncProvider(services);
        AppForegroundMonitor.getInstance().register(this);
        // The crash logger gets the channel, the app's version name and the device's ANDROID_ID
        // from the secure settings.
        CrashLogger.getInstance().reportCrash(ConfigKeys2.CHANNEL, SystemUtils.getVersionName(this),
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        initAdSdk();
        DeviceFingerprint.initialize(this);
        // Runs after initAdSdk, so AdConfig2.getAdConfig() is read only once the SDK has been
        // initialised.
        CdidManager.getInstance().init(this, AdConfig2.getAdConfig());
        initServices();
    }

    /** The ad SDK: the app's config (AdConfigManager.buildAdConfig) builds its params, and the facade is initialised with them. */
    private void initAdSdk() {
        // The params carry the app id and the device id read at start; AppServices.refresh later
        // writes a fresh device id into the SDK's params.
        AdRequestParams params = new AdRequestParams();
        params.appId = ConfigKeys2.USER_APP_ID;
        params.deviceId = DeviceInfo.getDeviceId();
        AdConfig2.init(this, AdConfigManager.getInstance().buildAdConfig(params));
    }

    /** The SDK's services, registered under their interfaces and set going with the Application. */
    private void initServices() {
        InternalMessageService internalMessage = new InternalMessageService();
        // The message service is initialised with the Application before it is registered, so a
        // lookup through ServiceRegistry finds it ready.
        internalMessage.init(this);
        ServiceRegistry.register(IInternalMessageService.class, internalMessage);
        ServiceRegistry.register(CoinService.class, CoinServiceImpl.getInstance());
    }

    /** The default EventBus with the app's subscriber index. */
    private void initEventBus() {
        try {
            // installDefaultEventBus throws EventBusException when a default bus already exists;
            // the catch keeps a second install from failing the start.
            EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
        } catch (EventBusException alreadyInstalled) {
            // a later Application of the same process (tests) finds the bus installed by the first
        }
    }

    private void initRouter() {
        try {
            // LogisticsCenter.register is not public, so it is fetched by reflection and made
            // accessible; it is static, hence the null receiver below.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown inside register, stops the
            // start with this exception.
            throw new IllegalStateException("ARouter route registration", e);
        }
        // after the tables: init ends by fetching the interceptor service from them
        ARouter.init(this);
    }
}
