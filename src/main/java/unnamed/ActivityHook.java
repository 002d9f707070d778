package unnamed;

import android.app.Activity;

/**
 * Called by screens before their onCreate; the app sets nothing up there.
 */
public class ActivityHook {
    public static void beforeCreate(Activity activity) {
    }
}
