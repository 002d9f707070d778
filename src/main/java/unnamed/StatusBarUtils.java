/*
 * Static helpers that size views around the status bar and control its color and icon style. A
 * single cached height, filled lazily by initStatusBarHeight from the visible display frame or
 * else from a system dimension resource, feeds the margin, padding and height helpers. The color
 * helpers branch on API level: from 21 the window colors the bar itself, on 19 and 20 a
 * SystemBarTintManager tints it, and the light-icon flag is touched only from 23.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.syvetor.vipgift.StringDecoder;

/**
 * 状态栏处理类
 */
public class StatusBarUtils {
    /**
     * Shared by all activities; 0 means not yet measured, and once positive it is kept for the
     * life of the process.
     */
    private static int statusBarHeight = 0;

    /**
     * 给content view的第一个子view添加顶部margin
     */
    public static void applyTopMargin(Activity activity) {
        int height = getStatusBarHeight(activity);

        View contentView = activity.findViewById(android.R.id.content);

        if (contentView != null && contentView instanceof ViewGroup) {
            ViewGroup contentLayout = (ViewGroup) contentView;
            View rootView = contentLayout.getChildAt(0);

            if (rootView != null) {
                // The cast expects the first child's LayoutParams to be FrameLayout.LayoutParams,
                // as they are for children of the content FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                // Overwrites any existing top margin instead of adding to it, which is what
                // removeTopMargin later subtracts.
                params.topMargin = height;

                rootView.setLayoutParams(params);
            }
        }
    }

    /**
     * 设置view高时增加statusBar的高度
     */
    public static void fitViewHeight(Activity activity, View view) {
        setViewHeight(activity, view, 0);
    }

    /**
     * 设置view高时增加statusBar的高度
     */
    public static void setViewHeight(Activity activity, View view, int viewHeight) {
        try {
            int height = getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = view.getLayoutParams();

            // Adds the bar height to the requested height: 24 px bar and viewHeight 48 give 72,
            // and fitViewHeight's 0 makes the view exactly as tall as the bar.
            params.height = height + viewHeight;
            view.setLayoutParams(params);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除黑色图标
     */
    public static void clearLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            View decor = window.getDecorView();
            // Clears only the light-status-bar bit and keeps every other system UI flag as it was.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 移除顶部margin
     */
    public static void removeTopMargin(Activity activity) {
        int height = getStatusBarHeight(activity);

        View contentView = activity.findViewById(android.R.id.content);

        if (contentView != null && contentView instanceof ViewGroup) {
            ViewGroup contentLayout = (ViewGroup) contentView;
            View rootView = contentLayout.getChildAt(0);

            if (rootView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                // Subtracts only when the margin is at least the bar height, so it never goes
                // negative: 30 with a 24 px bar becomes 6, while 20 stays 20.
                if (params != null && params.topMargin >= height) {
                    params.topMargin -= height;
                    rootView.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * 设置黑色图标
     */
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        // Measures on first use; if measuring yields 0, the next call measures again.
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    /**
     * 判断状态栏是否是深色图标
     */
    public static boolean isLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            View decor = window.getDecorView();
            return (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return false;
    }

    /**
     * 初始化状态栏高度
     */
    public static void initStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0) {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // frame.top is where the visible area starts, which is the status bar height while the
            // bar is shown; when it is 0 the resource lookup below supplies the height.
            statusBarHeight = frame.top;
            if (statusBarHeight <= 0) {
                Resources resources = activity.getResources();
                int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
    }

    /**
     * 设置状态栏颜色以及设置图标的颜色
     */
    public static void setStatusBarColorAndLight(@NonNull Activity activity, boolean isLightColor, int color, int oldColor) {
        Window window = activity.getWindow();
        // From API 21 the translucent flag is cleared, layout is allowed under the bar, and the
        // window is asked to draw the bar background so setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Replaces all system UI flags, so any earlier light-status-bar bit is cleared here
            // and reapplied below only when isLightColor is true.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= 23) { //6.0之以上
                window.setStatusBarColor(color);
                if (isLightColor) {
                    StatusBarUtils.setLightStatusBar(activity);
                }
            } else {
                // On API 21 and 22, oldColor is used instead of color and no light-icon flag is
                // set.
                window.setStatusBarColor(oldColor);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and 20 the bar becomes translucent and a tint colored oldColor is drawn
            // behind it; failures while tinting are ignored.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            try {
                SystemBarTintManager systemBarTint = new SystemBarTintManager(activity);
                systemBarTint.setStatusBarTintEnabled(true);
                systemBarTint.setStatusBarTintColor(oldColor);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // Below API 19 nothing is changed; from 21 the window colors the bar directly, otherwise a
        // tint view is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(color);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    SystemBarTintManager systemBarTint = new SystemBarTintManager(activity);
                    systemBarTint.setStatusBarTintEnabled(true);
                    systemBarTint.setTintColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设为全透明
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Layout flags let content extend under the now transparent bar; applyTopMargin or
                // setTopPaddingToStatusBar can keep content below it.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    SystemBarTintManager systemBarTint = new SystemBarTintManager(activity);
                    systemBarTint.setStatusBarTintEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置视图的顶部margin和状态栏高度一样高
     *
     * @param activity 当前activity
     * @param view     要顶部对齐的视图
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setTopMarginToStatusBar(Activity activity, View view) {
        try {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
            // With T erased to its bound, the cast is checked against MarginLayoutParams, and a
            // mismatch is caught and printed below.
            T layoutParams = (T) view.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置视图的顶部padding和状态栏高度一样高
     *
     * @param activity 当前activity
     * @param view     要顶部对齐的视图
     */
    public static void setTopPaddingToStatusBar(Activity activity, View view) {
        try {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
            // Replaces only the top padding with the bar height and keeps the left, right and
            // bottom padding.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
