/*
 * Draws the shape contents that precede a Lottie repeater several times, each copy with its own
 * transform and an interpolated opacity. The constructor registers the copies, offset and
 * transform animations with the layer and listens to them, so any change invalidates the drawable.
 * absorbContent must run before draw, getPath, getBounds or setContents, because it pulls the
 * earlier contents out of the shared list into the ContentGroup those methods delegate to.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements Content2, ContentInterface, PathContent, BaseKeyframeAnimation.AnimationListener, ContentListener {
    /**
     * Reused for every copy in draw and getPath instead of allocating a new matrix per copy; path
     * is reused the same way.
     */
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final LottieDrawable lottieDrawable;
    private final BaseLayer layer;
    private final String name;
    private final boolean hidden;
    private final BaseKeyframeAnimation<Float, Float> copies;
    private final BaseKeyframeAnimation<Float, Float> offset;
    private final ShapeTransform transform;
    /**
     * Null until absorbContent runs; once set, later absorbContent calls return early and leave it
     * unchanged.
     */
    private ContentGroup contentGroup;

    public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer layer, Repeater repeater) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.name = repeater.getName();
        this.hidden = repeater.isHidden();
        copies = repeater.getCopies().createAnimation();
        layer.addAnimation(copies);
        copies.addUpdateListener(this);
        offset = repeater.getOffset().createAnimation();
        layer.addAnimation(offset);
        offset.addUpdateListener(this);
        transform = repeater.getTransform().createAnimation();
        transform.addAnimationsToLayer(layer);
        transform.addListener(this);
    }
   @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }
 @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        contentGroup.setContents(contentsBefore, contentsAfter);
    }
 @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Transform properties take precedence; only a property the transform does not accept is
        // matched against copies and offset, and any other property is ignored.
        if (transform.addValueCallback(property, callback)) {
            return;
        }

        if (property == LottieProperty.REPEATER_COPIES) {
            copies.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.REPEATER_OFFSET) {
            offset.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }
 @Override
    public void resolveKeyPath(
            KeyPath keyPath,
            int depth,
            List<KeyPath> accumulator,
            KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
 @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        contentGroup.getBounds(outBounds, parentMatrix, applyParents);
    }
 @Override
    public void absorbContent(ListIterator<Content> iterator) {
        if (contentGroup != null) {
            return;
        }
        // Find the repeater so the iterator is after it.
        while (iterator.hasPrevious() && iterator.previous() != this) {
        }
        List<Content> contentList = new ArrayList<>();
        // Every content before the repeater is moved into it and removed from the shared list, so
        // it is drawn only through the repeater: [A, B, R, C] becomes [R, C], with the group
        // holding [A, B].
        while (iterator.hasPrevious()) {
            contentList.add(iterator.previous());
            iterator.remove();
        }
        // previous() collected the contents back to front, so reversing restores their original
        // drawing order.
        Collections.reverse(contentList);
        contentGroup = new ContentGroup(lottieDrawable, layer, "Repeater", hidden, contentList, null);
    }
 @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        // Opacities are stored as percentages, so 100 becomes 1.0 and 50 becomes 0.5.
        float startOpacity = this.transform.getStartOpacity().getValue() / 100f;
        float endOpacity = this.transform.getEndOpacity().getValue() / 100f;
        // A fractional copy count is truncated: 3.7 draws indices 2, 1, 0. The highest index draws
        // first, so copy 0 ends up on top.
        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(parentMatrix);
            matrix.preConcat(this.transform.getMatrixForRepeater(i + offset));
            // With 4 copies, i = 3, 2, 1, 0 gives fractions 0.75, 0.5, 0.25, 0, so copy 0 uses
            // startOpacity and later copies move toward endOpacity.
            float opacity = MiscUtils.lerp(startOpacity, endOpacity, i / copies);
            // Alpha is scaled and truncated: parentAlpha 255 at opacity 0.5 gives 127.
            contentGroup.draw(canvas, matrix, (int) (parentAlpha * opacity));
        }
    }
 @Override
    public String getName() {
        return name;
    }
 @Override
    public Path getPath() {
        // The group's combined path is fetched once and then added once per copy with that copy's
        // matrix.
        Path contentPath = contentGroup.getPath();
        path.reset();

        float copies = this.copies.getValue();
        float offset = this.offset.getValue();

        // Repeaters are repeated from back to front.
        for (int i = (int) copies - 1; i >= 0; i--) {
            Matrix matrix = this.matrix;
            // Unlike draw, no parent matrix is applied, so the returned path stays in the
            // repeater's own coordinate space.
            matrix.set(this.transform.getMatrixForRepeater(i + offset));
            path.addPath(contentPath, matrix);
        }
        return path;
    }
}
