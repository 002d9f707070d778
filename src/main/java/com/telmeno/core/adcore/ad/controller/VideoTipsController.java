/*
 * Keeps one app-wide controller that shows the video tip as a long toast and cancels that toast
 * when the video completes.
 */
package com.telmeno.core.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Shows the position's video tip while a full-screen video plays. */
public final class VideoTipsController {
    private static VideoTipsController instance;
    private final Context context;
    private Toast toast;

    private VideoTipsController(Context context) {
        // The application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoTipsController getInstance(Context context) {
        if (instance == null) {
            instance = new VideoTipsController(context);
        }
        return instance;
    }

    public void showVideoTips(String tips) {
        // A null or empty tip shows nothing and leaves any earlier toast in place.
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        toast = Toast.makeText(context, tips, Toast.LENGTH_LONG);
        toast.show();
    }

    public void onVideoComplete() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
