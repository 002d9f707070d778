package com.syvetor.basis.componentprovider;

/** Holds the providers that the app module hands to the base library at its start. */
public class ComponentManager {
    public static final ComponentManager INSTANCE = new ComponentManager();
    public static final Companion Companion = new Companion();
    private ServiceProvider service;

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

    public interface LaunchProvider {
        String getLaunchActivityName();
    }

    public interface LifecycleProvider {
        boolean isLaunchPageShowing();

        void onAppForeground();

        void onAppBackground();
    }
}
