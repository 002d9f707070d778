package com.telmeno.core.base.services;

import android.app.Application;

/**
 * The SDK module's service: its application.
 */
public interface IModuleSceneAdService {
    Application getApplication();
}
