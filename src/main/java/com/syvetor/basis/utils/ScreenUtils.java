/*
 * Returns the width in pixels from the activity's resource display metrics.
 */
package com.syvetor.basis.utils;

import android.app.Activity;

/** Screen size. */
public class ScreenUtils {
    public static int getWidthPx(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
