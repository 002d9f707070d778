/*
 * Facade over StatusBarUtil for status bar and navigation bar handling. Each method forwards its
 * arguments unchanged to one StatusBarUtil call and returns that call's result where there is one.
 * Some wrapper names differ from their targets, so behaviour is decided by the delegated method.
 * No state is kept here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;

public class ImmersiveUtils {

    /**
     * Forwards only to setLightStatusBarIcons; nothing else is applied.
     */
    public static void applyImmersive(Activity activity) {
        long timeStart = System.currentTimeMillis();
        StatusBarUtil.setLightStatusBarIcons(activity);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650057L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns StatusBarUtil.getStatusBarHeight for the given resources, with no caching.
     */
    public static int getStatusBarHeight(Resources resources) {
        long timeStart = System.currentTimeMillis();
        int height = StatusBarUtil.getStatusBarHeight(resources);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650057L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return height;
    }

    /**
     * Forwards to getNavigationBarHeightIfSupported, so the value depends on that method's support
     * check and is not computed here.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long timeStart = System.currentTimeMillis();
        int height = StatusBarUtil.getNavigationBarHeightIfSupported(resources);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650057L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return height;
    }

    /**
     * Delegates to setViewHeightToStatusBar with the given context and view.
     */
    public static void applyToView(Context context, View view) {
        long timeStart = System.currentTimeMillis();
        StatusBarUtil.setViewHeightToStatusBar(context, view);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650057L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Passes both colors and the immersive flag straight through; StatusBarUtil decides how
     * systemBarColor and statusBarColor are used.
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean isImmersive, int systemBarColor, int statusBarColor) {
        long timeStart = System.currentTimeMillis();
        StatusBarUtil.setStatusBarColor(activity, isImmersive, systemBarColor, statusBarColor);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650057L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Forwards to makeStatusBarTransparent.
     */
    public static void clearStatusBar(Activity activity) {
        long timeStart = System.currentTimeMillis();
        StatusBarUtil.makeStatusBarTransparent(activity);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650057L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * isLightMode goes unchanged to setStatusBarLightMode.
     */
    public static void setLightStatusBar(Activity activity, boolean isLightMode) {
        long timeStart = System.currentTimeMillis();
        StatusBarUtil.setStatusBarLightMode(activity, isLightMode);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650057L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Forwards to setFullScreenFlags on the given window.
     */
    public static void setWindowFlags(Window window) {
        long timeStart = System.currentTimeMillis();
        StatusBarUtil.setFullScreenFlags(window);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650057L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
