package com.telmeno.core.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application context, from the one that the start hands to utilcode.
 */
public final class ContextProvider {

    private ContextProvider() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }
}
