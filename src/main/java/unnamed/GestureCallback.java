/*
 * Declares two groups of callbacks. The refresh layout reports its state changes, including the
 * library's old and new RefreshState values. Its items report pinning, flagging, moves, scrolling,
 * swipes and removal.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** The refresh layout's and its items' callbacks; RefreshStateListenerAdapter is the empty one. */
public interface GestureCallback {
    void onStatusChanged(@NonNull AdRequestConfig refreshLayout);

    void onPinnedChanged(LoadMoreFooter vh, boolean isActive);

    void onFlaggedChanged(DeviceIdListener current, boolean item);

    /**
     * The new priority comes before the old one, so implementations that compare them must keep
     * this argument order.
     */
    void onItemMoved(DeviceIdListener draggedItem, int newPriority, int oldPriority);

    void onItemScrolled(DeviceIdListener currentItem, boolean isSwipeActive, float newPosition, int itemCountWithHeaders, int headerCount, int footerCount);

    void onHolderScrolled(LoadMoreFooter vh, boolean isSwipeActive, float modifier, int start, int limitNumberOfItems, int limitDistance);

    void onUpdate(@NonNull AdRequestConfig refreshLayout);

    /**
     * Receives both the previous and the new state, so an implementation can react to a particular
     * transition.
     */
    void onStateChanged(@NonNull AdRequestConfig refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    void onSwipeStart(DeviceIdListener holder, int itemPosition, int maxLeftSwipe);

    void onSwipeEnd(LoadMoreFooter vh, int position, int isReversedSwipe);

    void onHolderRemoved(LoadMoreFooter vh, int startPoint, int endPoint);
}
