/*
 * Adapts an ImageView as a Universal Image Loader target: it puts loaded bitmaps or drawables into
 * the view and reports the view's size and scale type. When the base class finds no width or
 * height, these fall back to the ImageView's max width and max height, which readIntField reads by
 * reflection.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.nostra13.universalimageloader.utils.L;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

public class ImageViewAware extends ViewAware {
    public ImageViewAware(ImageView imageView) {
        super(imageView);
    }

    public ImageViewAware(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    /**
     * Reads a private int field declared on ImageView. A missing field or refused access is logged
     * and gives 0, and so do values of 0 or less and Integer.MAX_VALUE, so callers only ever see a
     * positive size or 0.
     */
    private static int readIntField(Object instance, String fieldName) {
        int value = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int intValue = ((Integer) field.get(instance)).intValue();
            if (intValue > 0 && intValue < Integer.MAX_VALUE) {
                value = intValue;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return value;
    }

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    @Override
    protected void setImageDrawableInto(Drawable drawable, View view) {
        ((ImageView) view).setImageDrawable(drawable);
        // Animated drawables are started here so that they play as soon as they are set.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        // A result of 0 or less means the base class found no height, so the max-height field, or
        // 0, is used instead.
        if (height <= 0) {
            ImageView imageView = (ImageView) this.viewRef.get();
            if (imageView != null) {
                height = readIntField(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) this.viewRef.get();
        // Falls back to the base class result when the referenced view is no longer available.
        return imageView != null ? ViewScaleType.fromImageView(imageView) : super.getScaleType();
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        // Same fallback as getHeight, using the max-width field.
        if (width <= 0) {
            ImageView imageView = (ImageView) this.viewRef.get();
            if (imageView != null) {
                width = readIntField(imageView, "mMaxWidth");
            }
        }
        return width;
    }
}
