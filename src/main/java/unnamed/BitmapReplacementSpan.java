/*
 * Replaces a range of text with a bitmap scaled to a fixed height, deriving the width from the
 * bitmap's aspect ratio. The Builder fills the span's fields directly, and build hands back that
 * same instance. draw paints the whole bitmap into the computed box, and getSize reports the
 * horizontal room the span takes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class BitmapReplacementSpan extends ReplacementSpan {

    private Bitmap bitmap;
    private int width, height;
    private int verticalOffset;
    private int horizontalPadding;

    private RectF drawRect = new RectF();
    private Rect sourceRect = new Rect();

    private BitmapReplacementSpan() {
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // The box is anchored at the line top plus verticalOffset rather than at the baseline y,
        // and measures exactly width by height.
        drawRect.set(x, verticalOffset + top, x + width, top + this.height + verticalOffset);
        sourceRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, sourceRect, drawRect, paint);

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Padding is added only to the reported width; since draw starts at x, the extra space
        // falls after the image. fm is left untouched, so the span does not change the line
        // height.
        return width + horizontalPadding;
    }

    public static class Builder {
        private BitmapReplacementSpan span;

        private Builder(BitmapReplacementSpan span) {
            this.span = span;
        }

        public Builder(Context context, int drawable,
                       @IntRange(from = 0) int height) {
            this(new BitmapReplacementSpan());
            Bitmap source = BitmapFactory.decodeResource(context.getResources(), drawable);
            span.bitmap = source;
            span.height = height;
            // Integer arithmetic truncates: a 70x30 source at height 40 gives 40*70/30 = 2800/30 =
            // 93.
            span.width = height * source.getWidth() / source.getHeight();
        }

        public Builder(Bitmap source, @IntRange(from = 0) int height) {
            this(new BitmapReplacementSpan());
            span.bitmap = source;
            span.height = height;
            span.width = height * source.getWidth() / source.getHeight();
        }

        public Builder setHorizontalPadding(@IntRange(from = 0) int horizontalPadding) {
            span.horizontalPadding = horizontalPadding;
            return this;
        }

        public Builder setVerticalOffset(@IntRange(from = 0) int verticalOffset) {
            span.verticalOffset = verticalOffset;
            return this;
        }

        /**
         * Returns the instance the builder holds, so setters called after build still change the
         * returned span.
         */
        public BitmapReplacementSpan build() {
            return span;
        }

    }

}
