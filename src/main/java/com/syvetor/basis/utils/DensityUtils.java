/*
 * Converts with the system resources' density, not the app's. With density 2.75, dpToPx(16) is
 * round(44.0) = 44 and pxToDp(44) is round(16.0) = 16. The int overload and dp2px both forward to
 * dpToPx(float).
 */
package com.syvetor.basis.utils;

import android.content.res.Resources;

/** dp/sp and px conversions with the system's display metrics. */
public class DensityUtils {
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int spToPx(float sp) {
        return Math.round(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
