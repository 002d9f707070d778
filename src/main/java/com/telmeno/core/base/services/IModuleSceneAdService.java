package com.telmeno.core.base.services;

import android.app.Application;

/** The SDK module's own settings service. */
public interface IModuleSceneAdService {
    /** 0 for the live servers, else the test ones. */
    int getNetMode();

    Application getApplication();

    String getMidInfoDeviceId();

    boolean isDebug();

    String getPrdId();

    boolean isDisableAndroidId();

    boolean isOnlyPreInit();
}
