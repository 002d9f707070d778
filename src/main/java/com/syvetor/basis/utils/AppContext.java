package com.syvetor.basis.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The application context, as utilcode holds it from the Application's start. */
public class AppContext {
    public static Context getContext() {
        return Utils.getApp();
    }
}
