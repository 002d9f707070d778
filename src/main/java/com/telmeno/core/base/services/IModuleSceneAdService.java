package com.telmeno.core.base.services;

/**
 * The SDK's scene-ad module: here only the members that the utilities call.
 */
public interface IModuleSceneAdService {
    /** 0 for the live servers, else the test ones. */
    int getNetMode();

    android.app.Application getApplication();
}
