package com.syvetor.basis.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window modes of the app's screens.
 */
public class ScreenHelper {
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
