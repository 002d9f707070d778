/*
 * Adjusts an activity window's status bar. It reads the status and navigation bar heights from
 * framework dimension resources and can size a view to the status bar. It also sets the bar's
 * color, lets content draw behind a transparent bar, and switches between dark and light icons
 * through the decor view's system UI flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** Status-bar styling on the activity's window. */
public class StatusBarUtil {
    public static void setLightStatusBarIcons(Activity activity) {
        // Clearing the light-status-bar flag gives light icons, which suit a dark background.
        setStatusBarLightMode(activity, false);
    }

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the framework dimension by name. A missing resource gives id 0, and the height
        // is then 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeightIfSupported(Resources resources) {
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Gives 0 below KitKat or when the dimension resource is missing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void setViewHeightToStatusBar(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view with no layout params yet gets full width, and its height is set below.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        params.height = getStatusBarHeight(context.getResources());
        view.setLayoutParams(params);
    }

    public static void setStatusBarColor(Activity activity, boolean isImmersive, int systemBarColor, int statusBarColor) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(isImmersive ? statusBarColor : systemBarColor);
    }

    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Adds full-screen and stable layout to the existing flags so content lays out behind the
        // status bar; the transparent color below lets that content show through.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Sets or clears only the light-status-bar bit and keeps every other flag. When the bit is
        // set, the icons are dark.
        decor.setSystemUiVisibility(isLightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setFullScreenFlags(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
