/*
 * One keyframe of a Lottie animation: a start and end value over a frame span, with either one
 * interpolator or separate x and y interpolators. Frame positions become progress fractions of the
 * composition's length, cached on first use, so containsProgress can test a 0..1 progress against
 * a half-open range. Numeric start and end values are unboxed once and cached behind sentinel
 * values. A keyframe built from a single value has no composition and covers the whole range.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public class Keyframe<T> {
  @Nullable private final com.airbnb.lottie.LottieComposition composition;
  @Nullable public final T startValue;
  @Nullable public T endValue;
  @Nullable public final Interpolator interpolator;
  @Nullable public final Interpolator xInterpolator;
  @Nullable public final Interpolator yInterpolator;

  public final float startFrame;
  /**
   * Sentinels marking the numeric caches as not yet filled; a real value equal to one is simply
   * recomputed on each call.
   */
  private static final float UNSET_FLOAT = -3987645.8f;
  private static final int UNSET_INT = 784923401;

  private float startValueFloat = UNSET_FLOAT;
  private float endValueFloat = UNSET_FLOAT;
  private int startValueInt = UNSET_INT;
  private int endValueInt = UNSET_INT;

  /**
   * Float.MIN_VALUE marks progress not yet computed.
   */
  private float startProgress = Float.MIN_VALUE;
  private float endProgress = Float.MIN_VALUE;

  @Nullable public Float endFrame;

  public PointF pathCp1 = null;
  public PointF pathCp2 = null;

  public Keyframe(com.airbnb.lottie.LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator,
      float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    // Single-interpolator form: the per-axis interpolators stay null.
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(com.airbnb.lottie.LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator,
      float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    // Per-axis form, used when x and y ease differently; the shared interpolator stays null.
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  protected Keyframe(com.airbnb.lottie.LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator,
      @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Constant keyframe: with no composition, the progress getters return 0 and 1, and the start and
   * end values are the same object.
   */
  public Keyframe(T startValue) {
    this.composition = null;
    this.startValue = startValue;
    this.endValue = startValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public boolean containsProgress(@FloatRange(from = 0, to = 1) float progress) {
    // The range is half-open: with start 0.25 and end 0.5, progress 0.5 falls outside this
    // keyframe.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    } else if (endProgress == Float.MIN_VALUE) {
      // endProgress is cached after the first call, so assigning endFrame afterwards does not
      // change it.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // Example: with a composition starting at frame 0 and lasting 100 frames, a keyframe from
        // 25 to 50 gives start 0.25 and end 0.25 + 25/100 = 0.5. A null endFrame stretches to 1.
        float durationFrames = endFrame - startFrame;
        float durationProgress = durationFrames / composition.getDurationFrames();
        endProgress = getStartProgress() + durationProgress;
      }
    }
    return endProgress;
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0;
    } else if (startProgress == Float.MIN_VALUE) {
      startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }

    return startProgress;
  }

  public float getEndValueFloat() {
    if (endValueFloat == UNSET_FLOAT) {
      // The cast unboxes, so endValue must be a Float; the result is cached, so a later change to
      // endValue is not seen here.
      endValueFloat = (float) endValue;
    }
    return endValueFloat;
  }

  public int getEndValueInt() {
    if (endValueInt == UNSET_INT) {
      // Same caching for int; endValue must be an Integer.
      endValueInt = (int) endValue;
    }
    return endValueInt;
  }

  public float getStartValueFloat() {
    if (startValueFloat == UNSET_FLOAT) {
      startValueFloat = (float) startValue;
    }
    return startValueFloat;
  }

  public int getStartValueInt() {
    if (startValueInt == UNSET_INT) {
      startValueInt = (int) startValue;
    }
    return startValueInt;
  }

  /**
   * Whether this keyframe is a static value.
   * A static value does not have an interpolation curve between it and the following keyframe.
   */
  public boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override public String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
        + startFrame + ", endFrame=" + endFrame
        + ", interpolator=" + interpolator
        + '}';
  }
}
