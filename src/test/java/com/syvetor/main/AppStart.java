package com.syvetor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the system does: the manifest's launcher, then each activity that it starts.
 */
final class AppStart {
    /** The activity that the start built last, also when its start threw. */
    static Activity current;

    private AppStart() {
    }

    /** Starts the launcher and follows the activities it starts; returns the one on screen. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        current = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            current = controller.get();
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(current).getNextStartedActivity();
        }
        return current;
    }
}
