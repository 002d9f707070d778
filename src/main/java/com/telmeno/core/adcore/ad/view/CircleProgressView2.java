/*
 * Draws a progress ring. onDraw insets an oval by half the stroke width so the whole stroke fits
 * inside the view, then sweeps an arc clockwise from the top (-90 degrees) through 360 times
 * mProgress degrees with round caps, so progress 0.25 draws a quarter ring.
 */
package com.telmeno.core.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开屏关闭按钮外的圆形进度条（进度0到1）
 */
public class CircleProgressView2 extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mProgress;
    private ValueAnimator mAnimator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgressColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setProgressWidth(int width) {
        mPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Expected in 0 to 1; invalidating makes the next draw use the new sweep.
     */
    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    /** 驱动进度的动画 */
    public void setAnimator(ValueAnimator animator) {
        mAnimator = animator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mOval, -90, 360 * mProgress, false, mPaint);
    }
}
