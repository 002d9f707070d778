package com.telmeno.core.base.services;

import android.content.Context;

/**
 * 广告模块对外提供的服务
 */
public interface IModuleSceneAdService {
    Context getApplication();
}
