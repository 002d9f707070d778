/*
 * Shows a loaded bitmap as a rounded-corner drawable with an optional inset margin. onBitmapLoaded
 * requires an ImageViewAware target and hands it a RoundedDrawable. That drawable paints the
 * bitmap through a clamped BitmapShader whose matrix is recomputed on each bounds change to
 * stretch the bitmap's inset rect onto the drawable's inset rect, then fills a rounded rectangle
 * with it.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class RoundedBitmapDisplayer implements BitmapLoadCallback {

    protected final int cornerRadius;
    protected final int margin;

    public RoundedBitmapDisplayer(int cornerRadius) {
        // A margin of 0 uses the whole bitmap and the whole drawable area.
        this(cornerRadius, 0);
    }

    public RoundedBitmapDisplayer(int cornerRadiusPixels, int marginPixels) {
        this.cornerRadius = cornerRadiusPixels;
        this.margin = marginPixels;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageAware branchImageAware, LoadedFrom loadedFrom) {
        // Any other ImageAware type is rejected with IllegalArgumentException before a drawable is
        // created.
        if (!(branchImageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        branchImageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, margin));
    }

    public static class RoundedDrawable extends Drawable {

        protected final float cornerRadius;
        protected final int margin;
        protected final RectF bitmapRect;
        protected final BitmapShader shader;
        protected final Paint paint;

        /**
         * Empty until the first onBoundsChange, which fills it and sets the shader matrix that
         * draw relies on.
         */
        protected final RectF bounds = new RectF();

        public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            this.cornerRadius = cornerRadius;
            this.margin = margin;

            // CLAMP repeats edge pixels past the bitmap, so areas outside the mapped rect take the
            // nearest edge color.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            // Source rect inset by the margin: a 100x80 bitmap with margin 5 gives (5, 5) to (95,
            // 75).
            bitmapRect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Built from width and height rather than left and top, so the rect is relative to the
            // drawable's origin: 200x100 bounds with margin 5 give (5, 5, 195, 95).
            this.bounds.set(margin, margin, bounds.width() - margin, bounds.height() - margin);

            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis separately, so the bitmap is stretched to the target without
            // keeping its aspect ratio.
            shaderMatrix.setRectToRect(bitmapRect, this.bounds, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the rounded corners leave transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
