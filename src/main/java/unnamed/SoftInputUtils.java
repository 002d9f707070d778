/*
 * Estimates the on-screen keyboard height from the gap between the decor view's bottom and the
 * window's visible display frame. A gap no larger than the status bar plus navigation bar heights
 * counts as no keyboard. attachSoftInputListener adds a global layout listener to the content view
 * that recomputes the height after each layout and reports only changes; the listener is kept in a
 * view tag so that removeSoftInputListener can find it. The bar-only baseline is static, so every
 * window shares it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;

public final class SoftInputUtils {
    /**
     * Last gap seen without a keyboard; it is subtracted from later gaps so that bars outside the
     * visible frame are not counted as keyboard.
     */
    private static int lastSoftInputHeight;
    private static int fullScreenBottom = 0;
    /**
     * Key for View.setTag(int, Object); attach and remove must use the same key to find the
     * listener.
     */
    private static final int LISTENER_TAG_KEY = 0xfffffff8;

    private SoftInputUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取软键盘的高度
     *
     * @return 软键盘的高度
     */
    public static int getSoftInputHeight(@NonNull Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Taking the max keeps the gap from going negative when the visible frame reaches below
        // the decor view.
        fullScreenBottom = Math.max(decorView.getBottom(), rect.bottom);
        int softInputHeight =fullScreenBottom - rect.bottom;
        // Example: decor bottom 2400 and visible bottom 2274 give a gap of 126; with a 63 px
        // status bar and a 126 px navigation bar the limit is 189, so 126 becomes the baseline and
        // 0 is returned. If the keyboard then moves the visible bottom to 1400, the gap of 1000
        // exceeds 189 and 1000 - 126 = 874 is returned.
        if (softInputHeight <= getStatusBarHeight() + getNavigationBarHeight()) {
            lastSoftInputHeight = softInputHeight;
            // There is no software keyboard but the navigation bar
            return 0;
        }
        return softInputHeight - lastSoftInputHeight;
    }

    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no resource matches, and the status bar height is then
        // taken as 0.
        if (resourceId != 0) {
            int statusBarHeight = resources.getDimensionPixelSize(resourceId);
            return statusBarHeight;
        }
        return 0;
    }

    /**
     * 获取底部导航栏的高度
     *
     * @return 底部导航栏的高度
     */
    private static int getNavigationBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        int navigationBarHeight = resources.getDimensionPixelSize(resourceId);
        return navigationBarHeight;
    }

    public static boolean isSoftInputShowing(@NonNull Activity activity) {
        // Any positive computed height counts as the keyboard showing.
        return getSoftInputHeight(activity.getWindow()) > 0;
    }

    /**
     * 软件盘高度监听
     */
    public interface SoftInputListener {
        /**
         * 高度变更
         *
         * @param height 高度
         */
        void onSoftInputChanged(int height);
    }

    public static void addSoftInputListener(@NonNull Activity activity, @NonNull SoftInputListener listener) {
        attachSoftInputListener(activity.getWindow(), listener);
    }

    public static void attachSoftInputListener(@NonNull Window window, @NonNull SoftInputListener listener) {
        // Cleared before measuring so that the window is laid out within the screen bounds, since
        // the height comes from comparing the visible frame with the decor bottom.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        FrameLayout contentView = (FrameLayout) window.findViewById(android.R.id.content);
        // One-element array so that the anonymous listener can update the last reported height; it
        // is seeded here so that the first layout does not report an unchanged height.
        final int[] oldSoftInputHeight = {getSoftInputHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int softInputHeight = getSoftInputHeight(window);
                // Only changes are reported, including the change back to 0 when the keyboard
                // hides.
                if (oldSoftInputHeight[0] == softInputHeight) {
                    return;
                }
                listener.onSoftInputChanged(softInputHeight);
                oldSoftInputHeight[0] = softInputHeight;
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // Each content view holds only one listener in its tag; attaching again replaces the tag,
        // so removal then finds only the latest listener.
        contentView.setTag(LISTENER_TAG_KEY, globalLayoutListener);
    }

    /**
     * Remove soft input change listener.
     *
     * @param window The window.
     */
    public static void removeSoftInputListener(@NonNull Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object tag = contentView.getTag(LISTENER_TAG_KEY);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener exists only from API 16, so on lower versions the
            // listener stays registered.
            if (Build.VERSION.SDK_INT >= 16) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            }
        }
    }
}
