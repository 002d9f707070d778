/*
 * Returns utilcode's ActivityUtils.getTopActivity() on each call; it keeps no list of its own and
 * does not read ActivityStack.
 */
package com.syvetor.basis.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/** The activity on top, as utilcode tracks it. */
public class TopActivityHolder {
    private static final TopActivityHolder INSTANCE = new TopActivityHolder();

    public static TopActivityHolder getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
