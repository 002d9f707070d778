/*
 * Fluent contract for a pull-to-refresh container: most setters return the same interface so calls
 * can be chained, while getLayout and getRefreshFooter are declared non-null.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayoutApi {
    @NonNull
    LayoutRef getLayout();

    @NonNull
    RefreshFooter getRefreshFooter();

    RefreshLayoutApi resetState();

    RefreshLayoutApi setEnableAutoLoadMore(boolean z);

    RefreshLayoutApi setFooterHeight(@NonNull RefreshHeader refreshHeader, int i);

    RefreshLayoutApi setFooterPinned(@NonNull RefreshHeader refreshHeader, boolean z);

    RefreshLayoutApi setHeaderPinned(@NonNull RefreshHeader refreshHeader, boolean z);

    RefreshLayoutApi setRefreshHeader(@NonNull RefreshHeader refreshHeader);

    RefreshLayoutApi setState(@NonNull RefreshState refreshState);

    /**
     * Returns a ValueAnimator rather than the interface, so this call ends a chain.
     */
    ValueAnimator animateSpinner(int i);

    RefreshLayoutApi finishRefresh(int i, boolean z);

    RefreshLayoutApi setHeaderHeight(int i);
}
