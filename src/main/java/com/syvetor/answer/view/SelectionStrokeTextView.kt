/*
 * An answer option view built on the stroked text view that switches its fill colour, outline
 * colour and background together between a default, a correct and a wrong look. resetAnswerState
 * applies the default look after inflation, and onAnswerClick switches to the correct or wrong
 * look. Two 80 ms animators scale the view: the press animator grows it toward 1.2, and the
 * release animator shrinks it back to 1 from whatever scale the press left. Each animator cancels
 * the other before starting.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import com.syvetor.basis.utils.LogUtils
import com.syvetor.vipgift.StringDecoder

/**
 * 选择的自定义描边TextView
 */
class SelectionStrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomStrokeTextView(context, attrs, defStyleAttr) {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Colours are parsed once per instance; the three stroke colours go to the outline and the
     * three text colours go to the fill.
     */
    private val defaultStrokeTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val correctStrokeTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val wrongStrokeTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val defaultTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val correctTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val wrongTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    /**
     * The Drawable objects are loaded once per instance and reused on every state switch.
     */
    private val correctDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)
    private val wrongDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg)
    private val defaultDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg)

    private var touchDownAnimator: ValueAnimator? = null
    private var touchUpAnimator: ValueAnimator? = null
    /**
     * These hold the scale captured when a release starts, and they are the release's starting
     * point.
     */
    private var touchUpStartScaleX = 0F
    private var touchUpStartScaleY = 0F
    private var isStartTouchUpAnimatorInOneTouch = false

    private fun startTouchDownAnimator() {
        if (touchDownAnimator == null) {
            // The value runs from 0 to 1, so scale = 1 + 0.2v; for example, v = 0.5 gives 1.1.
            touchDownAnimator = ValueAnimator.ofFloat(0F, 1F).setDuration(80).apply {
                addUpdateListener {
                    scaleX = 1 + 0.2F * (it.animatedValue as Float)
                    scaleY = 1 + 0.2F * (it.animatedValue as Float)
                }
            }
        }
        // A running release is stopped so that both animators never write scaleX at once.
        if (touchUpAnimator?.isRunning == true) {
            touchUpAnimator?.cancel()
        }
        touchDownAnimator?.apply {
            // Restarting begins again at value 0, which means scale 1, not the current scale.
            if (isRunning) cancel()
            start()
        }
    }

    private fun startTouchUpAnimator() {
        if (touchUpAnimator == null) {
            touchUpAnimator = ValueAnimator.ofFloat(1F, 0F).setDuration(80).apply {
                addUpdateListener {
                    // The current scale is captured only on a frame where the value is exactly 1,
                    // the start value.
                    if (it.animatedValue as Float == 1F) {
                        touchUpStartScaleX = scaleX
                        touchUpStartScaleY = scaleY
                        LogUtils.e(TAG, "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$touchUpStartScaleX${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$touchUpStartScaleY")
                    }
                    // The view moves back toward 1; for example, from a start of 1.2, v = 0.5
                    // gives 1.1 and v = 0 gives 1.
                    scaleX = 1 + (touchUpStartScaleX - 1) * (it.animatedValue as Float)
                    scaleY = 1 + (touchUpStartScaleY - 1) * (it.animatedValue as Float)
                    LogUtils.e(TAG, "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$touchUpStartScaleX${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.animatedValue as Float}")
                }
            }
        }
        if (touchDownAnimator?.isRunning == true) {
            touchDownAnimator?.cancel()
        }
        touchUpAnimator?.apply {
            if (isRunning) cancel()
            start()
        }
    }

    /**
     * The fill, outline and background all change together, and resetAnswerState undoes all three.
     */
    fun onAnswerClick(isCorrect: Boolean) {
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        } else {
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The defaults are applied after inflation, so they override any text colour or background
        // set in XML.
        resetAnswerState()
    }

    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }
}
