/*
 * Draws outlined text by keeping a second TextView whose paint uses the STROKE style with the
 * stroke colour and width, and drawing it onto the same canvas just before this view's own fill
 * text. That inner view is never added to a parent, so this class forwards the text, layout
 * params, measure specs and layout bounds to it. This keeps both text layers the same size and
 * lined up.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R

/**
 * 自定义描边TextView
 */
open class CustomStrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Stroke width comes from customStrokeWidth; it stays 0 when no attributes are given.
     */
    private var mStrokeWidth: Float = 0.toFloat()
    protected var mStrokeColor: Int = -1
    protected var borderText: TextView? = null

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CustomStrokeTextView)
            // Falls back to white when the attribute is absent; with null attrs the colour stays
            // -1.
            mStrokeColor = a.getColor(R.styleable.CustomStrokeTextView_customStrokeColor, Color.WHITE)
            mStrokeWidth = a.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0.0f)
            a.recycle()
        }
        // The inner view gets the same attrs, so text size, font and padding from XML match this
        // view.
        borderText = TextView(context, attrs, defStyleAttr)
        borderText!!.run {
            val tp = this.paint
            tp.style = Paint.Style.STROKE
            tp.strokeWidth = mStrokeWidth
        }
        borderText!!.setTextColor(mStrokeColor)
        // Gravity is copied only here; later gravity changes are not passed on.
        borderText!!.gravity = gravity
    }

    /**
     * The outline is drawn first and the fill over it, so the fill covers the inner half of each
     * stroke.
     */
    override fun onDraw(canvas: Canvas) {
        //绘制描边层文字
        if (borderText != null) borderText!!.draw(canvas)
        //绘制内部文字
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The inner view gets the same bounds so its text wraps and aligns exactly like this
        // view's text.
        if (borderText != null) borderText!!.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The text is synced before measuring, so the inner view is measured against the current
        // text.
        if (borderText!!.text == null || !borderText!!.text.equals(text)) {
            if (borderText != null) borderText!!.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (borderText != null) borderText!!.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 描边
     */
    fun setBorderStrokeColor(@ColorInt color:Int){
        // This changes only the outline; the fill colour is still set through setTextColor.
        borderText?.setTextColor(color)
    }

    /**
     * 同步描边层的布局参数
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) { // 父类方法
        super.setLayoutParams(params)
        if (borderText != null) {
            borderText!!.layoutParams = params
        }
    }

    /**
     * 设置文字内容
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        // 父类方法
        super.setText(text, type)
        // The null check is needed because the superclass constructor can call setText before init
        // has created borderText.
        if (borderText != null) {
            borderText!!.setText(text, type)
        }
    }
}
