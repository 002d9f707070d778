package com.telmeno.core.base.services;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * SDK 的服务查找：按接口取 ARouter 注册的实现，没有时为 null
 */
public class ServiceRegistry {
    public static <T> T get(Class<? extends T> type) {
        return ARouter.getInstance().navigation(type);
    }
}
