/*
 * Tells whether a view is one of the known scrolling kinds: list views, scroll views, WebViews, or
 * any view that implements ScrollingView or NestedScrollingChild. Other custom scrollers count as
 * not scrollable.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * Which views scroll their own content.
 */
public class ScrollViewUtils {
    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }
}
