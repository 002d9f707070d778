/*
 * Draws a border of coloured segments that runs around the view's edge. Each frame, onDraw builds
 * a clockwise rectangle inset by half the stroke, splits its perimeter into mItemCount equal steps
 * and draws the first half of each step as a segment, all shifted by mPhase. start() creates a
 * 3-second linear animator that repeats forever, feeding mPhase from 0 to 1 and invalidating on
 * each update. Attaching to a window restarts that animator and detaching cancels it. The colour
 * and count setters only store values and invalidate, so they can be called before or after
 * start().
 */
package com.telmeno.core.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 广告四周的跑马灯边框：几段彩色线条沿边框循环移动
 */
public class AdMarqueeView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Path mSegment = new Path();
    private int mMarqueeStyle = 2;
    private int mItemCount = 2;
    /**
     * Each segment takes its colour by index modulo the array length, so two segments with a
     * three-entry array use only the first two entries.
     */
    private int[] mColors = {0xFFFFCC00, 0xFFFFCC00};
    private int[] mEndColors;
    private float mPhase;
    private ValueAnimator mAnimator;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // 4dp converted to pixels; onDraw insets the path by half of this so the whole stroke
        // stays inside the view.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setMarqueeStyle(int style) {
        mMarqueeStyle = style;
        mItemCount = style == 3 ? 3 : 2;
        invalidate();
    }

    public void setMarqueeColors(int[] colors) {
        mColors = colors;
        mEndColors = null;
        invalidate();
    }

    public void setMarqueeGradientColors(int[] startColors, int[] endColors) {
        mColors = startColors;
        mEndColors = endColors;
        invalidate();
    }

    public void setItemCount(int count) {
        mItemCount = count;
        invalidate();
    }

    public void setColors(int[] startColors, int[] endColors) {
        setMarqueeGradientColors(startColors, endColors);
    }

    /** 开始（或重新开始）跑马灯动画 */
    public void start() {
        // Without this cancel, a second start() would leave the old animator running and both
        // would write mPhase.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(3000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    /** A border over its frame's content takes no room of its own: a wrap_content frame wraps the ad, then stretches it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only restarts an animator that start() already created; a cancelled animator is not
        // started, so after a detach the phase runs again from 0.
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mColors == null || mColors.length == 0 || mItemCount <= 0) {
            return;
        }
        float inset = mPaint.getStrokeWidth() / 2;
        mPath.reset();
        mPath.addRect(inset, inset, getWidth() - inset, getHeight() - inset, Path.Direction.CW);
        PathMeasure measure = new PathMeasure(mPath, true);
        float length = measure.getLength();
        float step = length / mItemCount;
        for (int i = 0; i < mItemCount; i++) {
            // Example: a 100x50 px view with a 4 px stroke gives a 96x46 rectangle of perimeter
            // 284; with two items step is 142, so at phase 0.5 segment 0 starts at 142 and segment
            // 1 at (142+142)%284 = 0, each 71 long.
            float start = (mPhase * length + i * step) % length;
            int color = mColors[i % mColors.length];
            if (mEndColors != null && mEndColors.length > 0) {
                // With end colours, each segment fades from its start colour to its end colour
                // over one animation cycle and jumps back when the phase wraps to 0.
                color = blend(color, mEndColors[i % mEndColors.length], mPhase);
            }
            mPaint.setColor(color);
            mSegment.reset();
            // The end is capped at the path length, so a segment that starts within half a step of
            // the end is drawn shorter instead of continuing past the start corner.
            measure.getSegment(start, Math.min(start + step / 2, length), mSegment, true);
            canvas.drawPath(mSegment, mPaint);
        }
    }

    /**
     * Linear mix per ARGB channel: f 0 gives from and f 1 gives to; for example, a red channel of
     * 200 mixing toward 100 at f 0.25 gives 200*0.75+100*0.25 = 175.
     */
    private static int blend(int from, int to, float f) {
        int a = (int) (((from >>> 24) & 0xFF) * (1 - f) + ((to >>> 24) & 0xFF) * f);
        int r = (int) (((from >> 16) & 0xFF) * (1 - f) + ((to >> 16) & 0xFF) * f);
        int g = (int) (((from >> 8) & 0xFF) * (1 - f) + ((to >> 8) & 0xFF) * f);
        int b = (int) ((from & 0xFF) * (1 - f) + (to & 0xFF) * f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
