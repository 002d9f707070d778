/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): the top-activity holder. */
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public final class a {
    private static final a INSTANCE = new a();

    public static a b() {
        return INSTANCE;
    }

    /** The activity on top, or null. */
    public Activity e() {
        return ActivityUtils.getTopActivity();
    }
}
