package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.view.AdMarqueeView;

/**
 * 视图的显示、隐藏、移除等小工具；传入null时什么也不做
 */
public final class ViewUtils {

    /**
     * Private constructor: the class is only used through its static helpers, never instantiated.
     */
    private ViewUtils() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the view is detached or its parent is not a ViewGroup.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * requestLayout makes the view measure again and invalidate redraws it, which covers changes
     * of both size and content.
     */
    public static void refresh(View view) {
        if (view != null) {
            view.requestLayout();
            view.invalidate();
        }
    }

    /**
     * Only an AdMarqueeView is started; any other view, or null, is ignored.
     */
    public static void setupMarquee(View view) {
        if (view instanceof AdMarqueeView) {
            ((AdMarqueeView) view).start();
        }
    }

    /**
     * Starts an AdMarqueeView just as setupMarquee does and ignores anything else.
     */
    public static void updateMarquee(View view) {
        if (view instanceof AdMarqueeView) {
            ((AdMarqueeView) view).start();
        }
    }
}
