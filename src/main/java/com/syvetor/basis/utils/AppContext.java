package com.syvetor.basis.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The application context, as utilcode holds it from the Application's start. */
public class AppContext {
    public static Context getContext() {
        return Utils.getApp();
    }

    /** The device's id, as DeviceInfoUtils reads it. */
    public static String getDeviceId() {
        return DeviceInfoUtils.getInstance().getDeviceId();
    }

    /** The app's key on the account server (ConfigKeys2.ACCOUNT_APP_KEY). */
    public static String getAppKey() {
        return unnamed.ConfigKeys2.ACCOUNT_APP_KEY;
    }

    /** Whether WeChat is installed (its package, com.tencent.mm). */
    public static boolean isWeChatAvailable(Context context) {
        return com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.mm");
    }

    /** Whether Alipay is installed (its package, com.eg.android.AlipayGphone). */
    public static boolean isAlipayAvailable() {
        return com.blankj.utilcode.util.AppUtils.isAppInstalled("com.eg.android.AlipayGphone");
    }
}
