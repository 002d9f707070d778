package com.telmeno.core.adcore.core;

import android.app.Application;

import com.telmeno.core.base.services.IModuleSceneAdService;

/** The SDK module's settings, read from the facade's params; AdConfig2.init registers it. */
public class ModuleSceneAdService implements IModuleSceneAdService {
    @Override
    public int getNetMode() {
        return AdConfig2.isDebug() ? 1 : 0;
    }

    @Override
    public Application getApplication() {
        return AdConfig2.getApplication();
    }

    @Override
    public String getMidInfoDeviceId() {
        return AdConfig2.getCustomId();
    }

    @Override
    public boolean isDebug() {
        return AdConfig2.isDebug();
    }

    @Override
    public String getPrdId() {
        return AdConfig2.getParams() != null ? AdConfig2.getParams().getProductId() : null;
    }

    /** The params carry no such switch: the Android id stays in use. */
    @Override
    public boolean isDisableAndroidId() {
        return false;
    }

    @Override
    public boolean isOnlyPreInit() {
        return false;
    }
}
