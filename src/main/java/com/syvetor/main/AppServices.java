package com.syvetor.main;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.utils.ActivityStack;

/** The app module's services for the base library: its launch screen, its foreground state and its account. */
public class AppServices implements ComponentManager.ServiceProvider, ComponentManager.LaunchProvider,
        ComponentManager.LifecycleProvider, ComponentManager.UserService {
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
}
