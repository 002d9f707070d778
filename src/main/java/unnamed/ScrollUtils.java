/*
 * Decides whether a touch at a point may scroll a view hierarchy by walking from a parent into the
 * visible child under the point and checking each level's vertical scroll state. canScrollUpAt and
 * canScrollDownAt recurse through isPointInChild, which converts the point into the child's
 * coordinates. The caller's PointF is shifted before each recursive call and shifted back after,
 * so it returns unchanged. canScrollUp and canScrollDown answer for a single view, using list
 * positions or scrollY below API 14 and canScrollVertically otherwise.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollUtils {
    public static boolean canScrollUpAt(@NonNull View parent, PointF pt, boolean isIgnoreChild) {
        // Any visible view on the path that can still scroll in the positive direction ends the
        // walk with false before its children are examined.
        if (ScrollUtils.canScrollDown(parent) && parent.getVisibility() == View.VISIBLE) {
            return false;
        }
        // Views reported as scrollable by ScrollViewUtils are not descended into, so their own
        // state decides at the final return.
        if ((parent instanceof ViewGroup) && pt != null && !ScrollViewUtils.isScrollableView(parent)) {
            ViewGroup group = (ViewGroup) parent;
            int child_count = group.getChildCount();
            PointF child_pt = new PointF();
            for (int i=0; i<child_count; ++i) {
                View child = group.getChildAt(i);
                // Children are tried from index 0 upward and only the first one containing the
                // point is followed; a child tagged "fixed" stops the search with false.
                if (ScrollUtils.isPointInChild(group, child, pt.x, pt.y, child_pt)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }
                    pt.offset(child_pt.x, child_pt.y);
                    boolean ret = canScrollUpAt(child, pt, isIgnoreChild);
                    pt.offset(-child_pt.x, -child_pt.y);
                    return ret;
                }
            }
        }
        // Reached for leaves, for a null point, or when no visible child contains the point;
        // isIgnoreChild makes the result true regardless of the view's own scroll state.
        return isIgnoreChild || ScrollUtils.canScrollUp(parent);
    }

    public static boolean canScrollDownAt(@NonNull View parent, PointF pt) {
        if (ScrollUtils.canScrollUp(parent) && parent.getVisibility() == View.VISIBLE) {
            return false;
        }
        if ((parent instanceof ViewGroup) && pt != null) {
            ViewGroup group = (ViewGroup) parent;
            int child_count = group.getChildCount();
            PointF child_pt = new PointF();
            // Children are tried from the last index down to the first, the reverse of
            // canScrollUpAt's order, so a later-added overlapping child wins.
            for (int i=child_count; i>0; --i) {
                View child = group.getChildAt(i-1);
                if (ScrollUtils.isPointInChild(group, child, pt.x, pt.y, child_pt)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }
                    pt.offset(child_pt.x, child_pt.y);
                    boolean ret = canScrollDownAt(child, pt);
                    pt.offset(-child_pt.x, -child_pt.y);
                    return ret;
                }
            }
        }
        // Unlike canScrollUpAt, when no child matches the result is true without consulting the
        // view's own scroll state.
        return true;
    }

    public static boolean canScrollDown(@NonNull View srcView) {
        if (Build.VERSION.SDK_INT < 14) {
            if (srcView instanceof AbsListView) {
                ViewGroup parent = (ViewGroup) srcView;
                AbsListView list = (AbsListView) srcView;
                final int count = parent.getChildCount();
                // An empty list gives false; otherwise it can scroll if the last item isn't
                // visible or the last child's bottom exceeds the bottom padding.
                return count > 0 && (list.getLastVisiblePosition() < count - 1 || parent.getChildAt(count - 1).getBottom() > srcView.getPaddingBottom());
            } else {
                return srcView.getScrollY() < 0;
            }
        } else {
            // Direction 1 asks about scrolling toward the bottom of the content.
            return srcView.canScrollVertically(1);
        }
    }

    public static boolean canScrollUp(@NonNull View srcView) {
        if (Build.VERSION.SDK_INT < 14) {
            if (srcView instanceof AbsListView) {
                ViewGroup parent = (ViewGroup) srcView;
                AbsListView list = (AbsListView) srcView;
                // An empty list gives false; otherwise it can scroll if the first item isn't
                // visible or the first child's top sits above the top padding.
                return parent.getChildCount() > 0 && (list.getFirstVisiblePosition() > 0 || parent.getChildAt(0).getTop() < srcView.getPaddingTop());
            } else {
                return srcView.getScrollY() > 0;
            }
        } else {
            return srcView.canScrollVertically(-1);
        }
    }

    public static boolean isPointInChild(@NonNull View parent, @NonNull View child, float x, float y, PointF pt_out) {
        // Children that are INVISIBLE or GONE never contain the point, so touches pass over them.
        if (child.getVisibility() != View.VISIBLE) { return false; }
        float[] pts = new float[] {x, y};
        // Converts the parent-space point into child space by adding the parent's scroll and
        // subtracting the child's edges; e.g. x=50, scrollX=0, left=30 gives 20, inside a child 40
        // wide.
        pts[0] += parent.getScrollX() - child.getLeft();
        pts[1] += parent.getScrollY() - child.getTop();
        boolean is_child = pts[0] >= 0 && pts[1] >= 0
                && pts[0] < child.getWidth() && pts[1] < child.getHeight();
        if (is_child && pt_out != null) {
            // pt_out holds the shift from parent to child space, e.g. 20 - 50 = -30, which callers
            // add to enter the child and subtract to return.
            pt_out.set(pts[0] - x, pts[1] - y);
        }
        return is_child;
    }

}
