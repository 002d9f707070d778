package com.telmeno.core.adcore.core;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The SDK facade (issue 6 owns it): here only the members that the utilities call.
 */
public class AdConfig2 {
    private static final AdConfig2 INSTANCE = new AdConfig2();
    private static w params = new w();
    private static String customId;
    private Class<?> matcherClass;

    public static AdConfig2 getInstance() {
        return INSTANCE;
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    public static w getParams() {
        return params;
    }

    public static String getCustomId() {
        return customId;
    }

    public static String getDefaultId() {
        return null;
    }

    public Class<?> getMatcherClass() {
        return matcherClass;
    }
}
