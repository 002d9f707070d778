/*
 * Supplies empty bodies for the GestureCallback methods, so a subclass overrides only the
 * refresh-state, pin, flag, move, scroll, swipe or removal callbacks it needs. Every inherited
 * callback does nothing unless it is overridden.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The class is concrete, so it can also be used as is, where no callback should react.
 */
public class RefreshStateListenerAdapter implements GestureCallback {
    @Override
    public void onStatusChanged(@NonNull AdRequestConfig refreshLayout) {
    }

    @Override
    public void onPinnedChanged(LoadMoreFooter vh, boolean isActive) {
    }

    @Override
    public void onFlaggedChanged(DeviceIdListener current, boolean item) {
    }

    @Override
    public void onItemMoved(DeviceIdListener draggedItem, int newPriority, int oldPriority) {
    }

    /**
     * The scroll position and the header and footer counts are ignored here.
     */
    @Override
    public void onItemScrolled(DeviceIdListener currentItem, boolean isSwipeActive, float newPosition, int itemCountWithHeaders, int headerCount, int footerCount) {
    }

    @Override
    public void onHolderScrolled(LoadMoreFooter vh, boolean isSwipeActive, float modifier, int start, int limitNumberOfItems, int limitDistance) {
    }

    @Override
    public void onUpdate(@NonNull AdRequestConfig refreshLayout) {
    }

    /**
     * The change from oldState to newState is ignored here; override this method to react to
     * refresh-state changes.
     */
    @Override
    public void onStateChanged(@NonNull AdRequestConfig refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public void onSwipeStart(DeviceIdListener holder, int itemPosition, int maxLeftSwipe) {
    }

    @Override
    public void onSwipeEnd(LoadMoreFooter vh, int position, int isReversedSwipe) {
    }

    @Override
    public void onHolderRemoved(LoadMoreFooter vh, int startPoint, int endPoint) {
    }
}
