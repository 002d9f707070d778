package com.telmeno.core.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * SDK 取应用 Context 的入口（应用启动时由 utilcode 的 Utils.init 记下）
 */
public class ContextProvider {
    public static Context getContext() {
        return Utils.getApp();
    }
}
