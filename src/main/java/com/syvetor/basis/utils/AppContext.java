package com.syvetor.basis.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application context, as the app's Application hands it to utilcode at the start.
 */
public class AppContext {
    public static Context getContext() {
        return Utils.getApp();
    }
}
