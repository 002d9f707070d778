package com.syvetor.basis.utils;

/**
 * dp and px conversions with the screen density of the app's resources.
 */
public class DensityUtils {
    private static float density() {
        return AppContext.getContext().getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int pxToDp(int px) {
        return (int) (px / density() + 0.5f);
    }
}
