/*
 * Builds ready-configured view animations: alpha fades, centre-pivot scales, parent-relative
 * vertical slides, pixel vertical moves and a property-animator float-in set. Each builder sets
 * its duration before returning, so the caller only attaches and starts the result.
 * alphaScaleAnimation reuses scaleAnimation and takes its 360 ms duration from it.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationFactory {

    /**
     * 淡入淡出动画
     */
    public static Animation fadeAnimation(boolean fadeIn) {
        // A fadeIn value of true runs alpha from 0 to 1, and false runs it from 1 to 0.
        Animation animation = new AlphaAnimation(fadeIn ? 0 : 1, fadeIn ? 1 : 0);
        animation.setDuration(360);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * 缩放动画
     */
    public static Animation alphaScaleAnimation(boolean fadeIn) {
        // A pivot of 0.5 of the view's own size on both axes scales about its centre; fadeIn true
        // grows from 0 to full size, false shrinks to 0.
        return scaleAnimation(fadeIn ? 0 : 1, fadeIn ? 1 : 0,
                fadeIn ? 0 : 1, fadeIn ? 1 : 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
    }

    /**
     * 上方浮起动画
     */
    public static AnimatorSet floatInAnimatorSet(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // A null view yields an empty set, so starting it animates nothing.
        if (view != null) {
            // The view rises from 250 px below its place to 0 over 400 ms while alpha climbs from
            // 0.4 to 1 over 375 ms.
            animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", 250, 0).setDuration(400),
                    ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1).setDuration(375));
        }
        return animatorSet;
    }

    /**
     * 缩放动画
     */
    public static Animation scaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        Animation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        animation.setDuration(360);
        return animation;
    }

    /**
     * Slide动画
     */
    public static Animation slidePercentAnimation(float fromValue, float toValue, int duration) {
        // X stays at 0, and Y values are fractions of the parent's height; for example, fromValue
        // 1 and toValue 0 slide up from one parent height below.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromValue, Animation.RELATIVE_TO_PARENT, toValue);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Move动画
     */
    public static Animation translateAnimation(int mViewHeight, int toYDelta, int duration) {
        // These are absolute pixel deltas: the view starts mViewHeight px down and ends at
        // toYDelta px.
        Animation animation = new TranslateAnimation(0, 0, mViewHeight, toYDelta);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Empty callbacks let a subclass override only the events it handles.
     */
    public abstract static class AnimationListenerAdapter implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

    }
}
