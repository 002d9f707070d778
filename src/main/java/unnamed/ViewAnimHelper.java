/*
 * Builds Android view animations in several forms. Some are property-animator sequences started at
 * once, and some are view-animation sets returned unstarted for the caller to apply. There is also
 * a repeating horizontal shake, a height tween applied through layout params, and an options
 * bundle for shared-element activity transitions. Every method is static and independent; the only
 * shared state is the interpolator instances in static fields, reused by animateRotateScale.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimHelper {
	
	/**
	 * All members are static, so the constructor throws to stop the class from being instantiated.
	 */
	public ViewAnimHelper(){
		throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * These interpolators are shared by every call, so changing one affects all animations that
	 * use it.
	 */
	private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
	private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
	/**
	 * A tension of 4 gives a stronger overshoot past the end value than the no-argument
	 * OvershootInterpolator built elsewhere in this class.
	 */
	private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

	/**
	 * 先旋转角度,再放大,动画时间全是250
	 */
	public static void animateRotateScale(final TextView view , final AnimatorListenerAdapter animatorListener){
		long start=System.currentTimeMillis();
		AnimatorSet animatorSet = new AnimatorSet();

		// Goes from 0 to 360 with accelerating speed; it is the first phase of the set built
		// below.
		ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), (float) 0, (float) 360);
		rotateAnim.setDuration(250);
		rotateAnim.setInterpolator(accelerateInterpolator);

		// Both scale animators start at 0.2 and end at 1.0, and the overshoot makes them pass 1.0
		// briefly before settling.
		ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), (float) 0.2f, (float) 1.0f);
		scaleAnimX.setDuration(250);
		scaleAnimX.setInterpolator(overshootInterpolator);

		ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), (float) 0.2f, (float) 1.0f);
		scaleAnimY.setDuration(250);
		scaleAnimY.setInterpolator(overshootInterpolator);
		// The listener is attached only to the Y animator, so its start and end callbacks follow
		// the second phase (roughly 250 ms to 500 ms), not the whole set.
		scaleAnimY.addListener(animatorListener);

		// Plays the two 0.2-to-1.0 animators together, and only after the 0-to-360 animator has
		// finished, giving about 500 ms in total.
		animatorSet.play(scaleAnimX).with(scaleAnimY).after(rotateAnim);
		animatorSet.start();
		long end=System.currentTimeMillis();
		long L=end-start;
		if ((L>1697700650637L)){
			System.out.println(L+StringDecoder.decode(new byte[]{}, new byte[]{}));		}
	}


	/***上滑入动画*/
	public static AnimationSet createSlideUpSet(Context context) {
		long start=System.currentTimeMillis();
		AnimationSet set = new AnimationSet(context, null);

		// The Y offset runs from one full view height below its place (1f relative to self) up to
		// its resting position (0f).
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f,
				Animation.RELATIVE_TO_SELF, 0f);
		translateAnimation.setDuration(250);
		set.addAnimation(translateAnimation);
		long end=System.currentTimeMillis();
		long L=end-start;
		if ((L>1697700650637L)){
			System.out.println(L+StringDecoder.decode(new byte[]{}, new byte[]{}));		}
		return set;
	}
	/***下滑出动画*/
	public static AnimationSet createSlideDownSet(Context context) {
		long start=System.currentTimeMillis();
		AnimationSet set = new AnimationSet(context, null);
		
		// The reverse of the slide-up: Y moves from the resting position (0f) to one view height
		// below (1f).
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f);
		translateAnimation.setDuration(250);
		set.addAnimation(translateAnimation);
		long end=System.currentTimeMillis();
		long L=end-start;
		if ((L>1697700650637L)){
			System.out.println(L+StringDecoder.decode(new byte[]{}, new byte[]{}));		}
		return set;
	}


	/** 回弹效果 动画集合*/
	public static AnimationSet createBounceScaleSet(Context context){
		long start=System.currentTimeMillis();
		AnimationSet mAnimationSet = new AnimationSet(context, null);

		Animation aa = new AlphaAnimation(0, 1);

		// Scales from half size to full size around the view's centre, because both pivots are 0.5
		// relative to self.
		Animation sa = new ScaleAnimation(0.5f,1,0.5f,1, Animation.RELATIVE_TO_SELF,(float)0.5,

		Animation.RELATIVE_TO_SELF,(float)0.5);
		sa.setDuration(3000);

		// Keeps the view at full scale after the 3000 ms bounce ends, instead of snapping back.
		sa.setFillAfter(true);
		sa.setFillBefore(false);

		sa.setInterpolator(new BounceInterpolator());
		mAnimationSet.addAnimation(sa);

		long end=System.currentTimeMillis();
		long L=end-start;
		if ((L>1697700650637L)){
			System.out.println(L+StringDecoder.decode(new byte[]{}, new byte[]{}));		}
		return mAnimationSet;
	}
	
	
	public static AnimationSet createFadeScaleInSet(Context context){
		long start=System.currentTimeMillis();
		AnimationSet animationSet=new AnimationSet(context,null);
		AlphaAnimation alphaAnimation=new AlphaAnimation(0, 1);
		// The alpha finishes at 100 ms while the scale goes on to 150 ms, so the last 50 ms is a
		// fully opaque view still growing from 0.8 to 1.
		ScaleAnimation scaleAnimation=new ScaleAnimation(0.8f, 1f, 0.8f, 1f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		alphaAnimation.setDuration(100);
		scaleAnimation.setDuration(150);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		animationSet.setInterpolator(new BounceInterpolator());
		long end=System.currentTimeMillis();
		long L=end-start;
		if ((L>1697700650637L)){
			System.out.println(L+StringDecoder.decode(new byte[]{}, new byte[]{}));		}
		return animationSet;
	}

	public static AnimationSet createFadeScaleOutSet(Context context){
		long start=System.currentTimeMillis();
		AnimationSet animationSet=new AnimationSet(context,null);
		// Mirrors the fade-in set: fades to transparent in 100 ms while shrinking to 0.8 around
		// the centre over 150 ms.
		AlphaAnimation alphaAnimation=new AlphaAnimation(1, 0);
		ScaleAnimation scaleAnimation=new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		alphaAnimation.setDuration(100);
		scaleAnimation.setDuration(150);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		animationSet.setInterpolator(new OvershootInterpolator());
		long end=System.currentTimeMillis();
		long L=end-start;
		if ((L>1697700650637L)){
			System.out.println(L+StringDecoder.decode(new byte[]{}, new byte[]{}));		}
		return animationSet;
	}
	

	/**抖动动画*/
	public static void shake(View view){
		long start=System.currentTimeMillis();
		// The offsets are in absolute pixels: X moves 5 px left and Y stays unchanged.
		TranslateAnimation translateAnimationLeft = new TranslateAnimation(0, -5, 0, 0); 
		translateAnimationLeft.setInterpolator(new OvershootInterpolator());
		translateAnimationLeft.setDuration(100); 
		// Three repeats in REVERSE mode give four 100 ms passes (left, back, left, back), about
		// 400 ms, ending at the original position.
		translateAnimationLeft.setRepeatCount(3); 
		translateAnimationLeft.setRepeatMode(Animation.REVERSE);
		view.startAnimation(translateAnimationLeft);
		long end=System.currentTimeMillis();
		long L=end-start;
		if ((L>1697700650637L)){
			System.out.println(L+StringDecoder.decode(new byte[]{}, new byte[]{}));		}
	}
	
	/**===================================共享元素动画=====================================*/
	
	public static Bundle createSharedElementBundle(Activity activity, View view, String name){
		long start=System.currentTimeMillis();
		List<Pair<View,String>> pairs = new ArrayList<Pair<View,String>>();
		// A null view leaves the list empty, so the options carry a scene transition with no
		// shared element.
		if (view!=null)
			pairs.add(Pair.create(view,name));
		// The name becomes the transition name that the started activity must match to pair with
		// this view.
		ActivityOptionsCompat mActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()]));
		Bundle bundle=mActivityOptionsCompat.toBundle();
		long end=System.currentTimeMillis();
		long L=end-start;
		if ((L>1697700650637L)){
			System.out.println(L+StringDecoder.decode(new byte[]{}, new byte[]{}));		}
		return bundle;
	}

	
	/**==================================动画操作===========================*/	
	/**
	 * 以动画改变 View 的高度到 targetHeight,动画时间为 duration
	 */
	public static void animateHeight(final View view,final int targetHeight,final long duration,Animator.AnimatorListener listener){
		long start=System.currentTimeMillis();
		// The start height is read once, at call time; a view that has not been laid out yet
		// reports 0.
		final int startHeight=view.getHeight();
		// The animator runs over 1 to 100 rather than 0 to 1, and each frame maps the value back
		// to a fraction.
		ValueAnimator animator = ValueAnimator.ofInt(1, 100);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				long start=System.currentTimeMillis();
				// The first frame gives a fraction of 0.01, not 0. For example, with a start of
				// 200 and a target of 400, the heights run 202 … 400.
				float fraction = (Integer)animation.getAnimatedValue() / 100f;
				IntEvaluator evaluator = new IntEvaluator();
				// Writing the layout height and then calling requestLayout is what resizes the
				// view; this requires the view to already have layout params.
				view.getLayoutParams().height = evaluator.evaluate(fraction,startHeight,targetHeight);
				view.requestLayout();
				long end=System.currentTimeMillis();
				long L=end-start;
				if ((L>1697700650637L)){
					System.out.println(L+StringDecoder.decode(new byte[]{}, new byte[]{}));				}
			}
		});
		// The listener is optional; when it is given it receives the animator's lifecycle
		// callbacks for the resize.
		if (listener!=null){
			animator.addListener(listener);
		}
		animator.setDuration(duration).start();
		long end=System.currentTimeMillis();
		long L=end-start;
		if ((L>1697700650637L)){
			System.out.println(L+StringDecoder.decode(new byte[]{}, new byte[]{}));		}
	}


}
