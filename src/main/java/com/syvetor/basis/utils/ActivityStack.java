/*
 * Keeps activities in the order each was last created or resumed, newest at the end, with every
 * method locking the single instance. Entries are held until onDestroyed removes them.
 */
package com.syvetor.basis.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's live activities, in the order they came to the front. */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void onCreated(Activity activity) {
        // Removing first keeps each activity in the list once and moves it to the end: after A and
        // B are created and A resumes, the list is [B, A] and getTop returns A.
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void onResumed(Activity activity) {
        onCreated(activity);
    }

    public synchronized void onDestroyed(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity getTop() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
