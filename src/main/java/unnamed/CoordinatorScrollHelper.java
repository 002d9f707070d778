/*
 * When the root view is a CoordinatorLayout, turns off nested scrolling on the refresh footer and
 * hooks every AppBarLayout that is a direct child of the root. It then reports to the listener, on
 * each offset change, whether the bar is at its top or its bottom.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 当根布局是 CoordinatorLayout 时，关闭 Footer 的嵌套滚动，并把 AppBarLayout 的偏移变化通知给监听器。
 */
public class CoordinatorScrollHelper {
    public static void applyTo(View rootView, RefreshLayoutApi refreshLayout, final StateChangeListener listener) {
        // Any error here is swallowed, so a failure on the footer also skips the AppBarLayout
        // binding.
        try {
            if (rootView instanceof CoordinatorLayout) {
                refreshLayout.getRefreshFooter().setEnableNestedScroll(false);
                bindAppBarListeners((ViewGroup) rootView, listener);
            }
        } catch (Throwable e) {
        }
    }

    private static void bindAppBarListeners(ViewGroup parent, final StateChangeListener listener) {
        for (int index = parent.getChildCount() - 1; index >= 0; index--) {
            View child = parent.getChildAt(index);
            if (child instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout) child;
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Offset 0 means fully expanded. With a scroll range of 200, offset -200
                        // gives bottom true and top false, while -100 gives both false.
                        boolean touchTheTop = verticalOffset >= 0;
                        boolean touchTheBottom = verticalOffset + appBarLayout.getTotalScrollRange() <= 0;
                        listener.onStateChanged(touchTheTop, touchTheBottom);
                    }
                });
            }
        }
    }
}
