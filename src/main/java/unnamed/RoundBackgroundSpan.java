/*
 * Text span that draws its characters inside a rounded rectangle that is filled with a solid
 * colour, filled with a gradient, or outlined. The Builder takes a fixed height, sets the other
 * fields on one instance, and build returns that same instance. getSize reports the width the
 * layout reserves, using the span's own text size, and draw paints the rectangle and then the text
 * centred inside it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class RoundBackgroundSpan extends ReplacementSpan {
    /**
     * Style codes. Whichever of solidColor, gradientColor or stroke the builder calls last decides
     * the style.
     */
    private final int STYLE_SOLID = 1;
    private final int STYLE_STROKE = 2;
    private final int STYLE_GRADIENT = 3;
    private int style = STYLE_SOLID;
    private int extraWidth;
    private int radius;
    private int gradientStartColor = -1;
    private int gradientEndColor = -1;
    /**
     * Also serves as the outline colour when the style is stroke.
     */
    private int solidColor = -1;
    private int textColor = -1;
    private float strokeWidth;
    private int padding;
    private int height;
    private int textSize;
    private int topOffset;
    private RectF backgroundRect = new RectF();

    private void setStroke(int color, float strokeWidth) {
        this.solidColor = color;
        this.strokeWidth = strokeWidth;
        this.style = STYLE_STROKE;
    }

    private void setSolid(int color) {
        this.solidColor = color;
        this.style = STYLE_SOLID;
    }

    private void setGradient(int startColor, int endColor) {
        this.gradientStartColor = startColor;
        this.gradientEndColor = endColor;
        this.style = STYLE_GRADIENT;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int currentColor = paint.getColor();
        switch (style) {
            // default sits with solid, so any unknown style fills with solidColor.
            default:
            case STYLE_SOLID:
                paint.setColor(solidColor);
                paint.setStyle(Paint.Style.FILL);
                break;
            case STYLE_GRADIENT:
                // The gradient runs from the left edge across the full reserved width, extraWidth
                // included, and from the top to the bottom of the line.
                paint.setShader(
                        new LinearGradient(
                                x,
                                top,
                                x + getSize(paint, text, start, end, null),
                                bottom,
                                gradientStartColor,
                                gradientEndColor,
                                Shader.TileMode.CLAMP));
                paint.setStyle(Paint.Style.FILL);
                break;
            case STYLE_STROKE:
                paint.setColor(solidColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                break;
        }
        paint.setTextSize(textSize);
        // The rectangle covers the text width plus padding on both sides but not extraWidth, which
        // stays as blank space after it. Its top is moved down by topOffset, and its height is
        // fixed.
        backgroundRect.set(x, top + topOffset, (int) paint.measureText(text, start, end) + x + padding * 2, top + topOffset + height);
        canvas.drawRoundRect(backgroundRect, radius, radius, paint);
        // Clearing the shader keeps the gradient off the text.
        paint.setShader(null);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.1F);

        // Baseline that centres the glyphs vertically: with top 0, offset 2, height 20, ascent -9
        // and descent 3, textY = 0 + 2 + 10 + 3 = 15.
        float textY = top + topOffset + (height / 2) - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, start, end, x + padding, textY, paint);

        // Only the paint colour is restored here.
        paint.setColor(currentColor);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The span measures with its own text size and then restores the paint's. For example, 40
        // px of text, padding 6 and extraWidth 4 reserve 56 px.
        float textSize = paint.getTextSize();
        paint.setTextSize(this.textSize);
        int width = (int) paint.measureText(text, start, end) + padding * 2 + extraWidth;
        paint.setTextSize(textSize);
        return width;
    }

    private RoundBackgroundSpan() {
    }

    public static class Builder {
        private RoundBackgroundSpan span;

        private Builder(RoundBackgroundSpan span) {
            this.span = span;
        }

        /**
         * Height is the only value the span needs up front; the others keep their defaults, such
         * as zero padding and zero radius.
         */
        public Builder(@IntRange(from = 0) int height) {
            this(new RoundBackgroundSpan());
            this.span.height = height;
        }

        /**
         * Returns the live instance, so builder calls made after build still change it.
         */
        public RoundBackgroundSpan build() {
            return span;
        }

        public Builder solidColor(@ColorInt int color) {
            span.setSolid(color);
            return this;
        }

        public Builder gradientColor(@ColorInt int start, @ColorInt int end) {
            span.setGradient(start, end);
            return this;
        }

        public Builder topOffset(@IntRange(from = 0) int topOffset) {
            span.topOffset = topOffset;
            return this;
        }

        public Builder radius(@IntRange(from = 0) int radius) {
            span.radius = radius;
            return this;
        }

        public Builder stroke(@ColorInt int color, @FloatRange(from = 0) float strokeWidth) {
            span.setStroke(color, strokeWidth);
            return this;
        }

        public Builder extraWidth(@IntRange(from = 0) int extraWidth) {
            span.extraWidth = extraWidth;
            return this;
        }

        public Builder textColor(@ColorInt int textColor) {
            span.textColor = textColor;
            return this;
        }

        public Builder padding(@IntRange(from = 0) int padding) {
            span.padding = padding;
            return this;
        }

        public Builder textSize(@IntRange(from = 0) int textSize) {
            span.textSize = textSize;
            return this;
        }
    }
}
