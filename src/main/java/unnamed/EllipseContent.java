/*
 * Builds the Lottie path for an animated ellipse from its size and position animations. Both
 * animations are added to the layer and report changes back here, which marks the cached path
 * stale and asks the drawable to redraw. getPath rebuilds only when stale: four cubic Bézier
 * quarter arcs around the origin, starting at the top, then shifted to the animated position and
 * cut by any simultaneous trim paths collected in setContents. Value callbacks for ellipse size
 * and position go to the matching animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class EllipseContent
implements ContentInterface, BaseKeyframeAnimation.AnimationListener, ContentListener {

    private final Path path = new Path();
    private final String name;
    private final LottieDrawable lottieDrawable;
    private final BaseKeyframeAnimation<?, PointF> positionAnimation;
    private final CircleShape ellipseShape;
    // true while the cached path is up to date
    private boolean pathDirty;
    private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    private final ClipPathStack trimPaths = new ClipPathStack();
    // Bézier control-point factor for approximating a quarter of an ellipse
    private static final float KAPPA = 0.55228F;

    public EllipseContent(LottieDrawable lottieDrawable, BaseLayer layer, CircleShape ellipseShape) {
        this.name = ellipseShape.getName();
        this.lottieDrawable = lottieDrawable;
        this.sizeAnimation = ellipseShape.getSize().createAnimation();
        this.positionAnimation = ellipseShape.getPosition().createAnimation();
        this.ellipseShape = ellipseShape;
        layer.addAnimation(this.sizeAnimation);
        layer.addAnimation(this.positionAnimation);
        this.sizeAnimation.addUpdateListener(this);
        this.positionAnimation.addUpdateListener(this);
    }

    private void markDirty() {
        // Clearing the flag makes the next getPath call rebuild the path instead of returning the
        // cached one.
        this.pathDirty = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        this.markDirty();
    }

    @Override
    public void setContents(List<Content> list, List<Content> list2) {
        for (int i = 0; i < list.size(); ++i) {
            Content content = list.get(i);
            // Only trim paths of type SIMULTANEOUSLY are collected. Each one also gets this object
            // as listener, so a trim change marks the path stale.
            if (!(content instanceof ShapeTrimPath2)) continue;
            ShapeTrimPath2 shapeTrimPath = (ShapeTrimPath2)content;
            if (shapeTrimPath.getType() != ShapeTrimPath.Type.SIMULTANEOUSLY) continue;
            this.trimPaths.addItem(shapeTrimPath);
            shapeTrimPath.addListener(this);
        }
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable ValueCallback<T> valueCallback) {
        // Keys are compared by identity with the LottieProperty constants, and any other property
        // is ignored.
        if (t == LottieProperty.ELLIPSE_SIZE) {
            this.sizeAnimation.setValueCallback((ValueCallback<PointF>) valueCallback);
            return;
        }
        if (t == LottieProperty.POSITION) {
            this.positionAnimation.setValueCallback((ValueCallback<PointF>) valueCallback);
            return;
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.pathDirty) {
            return this.path;
        }
        this.path.reset();
        // A hidden ellipse yields an empty path, which stays cached until the next change.
        if (this.ellipseShape.isHidden()) {
            this.pathDirty = true;
            return this.path;
        }
        PointF pointF = this.sizeAnimation.getValue();
        // Radii are half the animated size. For example, size 100 by 60 gives radii 50 and 30 and
        // control offsets 27.614 and 16.5684.
        float f = pointF.x / 2.0f;
        float f2 = pointF.y / 2.0f;
        float f3 = f * KAPPA;
        float f4 = KAPPA * f2;
        this.path.reset();
        // With y pointing down, a reversed ellipse runs counter-clockwise from the top (left,
        // bottom, right). The normal case runs clockwise (right, bottom, left).
        if (this.ellipseShape.isReversed()) {
            this.path.moveTo(0.0f, -f2);
            this.path.cubicTo(0.0f - f3, -f2, -f, 0.0f - f4, -f, 0.0f);
            this.path.cubicTo(-f, 0.0f + f4, 0.0f - f3, f2, 0.0f, f2);
            this.path.cubicTo(f3 + 0.0f, f2, f, 0.0f + f4, f, 0.0f);
            this.path.cubicTo(f, 0.0f - f4, 0.0f + f3, -f2, 0.0f, -f2);
        } else {
            this.path.moveTo(0.0f, -f2);
            this.path.cubicTo(f3 + 0.0f, -f2, f, 0.0f - f4, f, 0.0f);
            this.path.cubicTo(f, 0.0f + f4, 0.0f + f3, f2, 0.0f, f2);
            this.path.cubicTo(0.0f - f3, f2, -f, 0.0f + f4, -f, 0.0f);
            this.path.cubicTo(-f, 0.0f - f4, 0.0f - f3, -f2, 0.0f, -f2);
        }
        // The shape is offset after it is built, so it stays centered on the animated position.
        pointF = this.positionAnimation.getValue();
        this.path.offset(pointF.x, pointF.y);
        this.path.close();
        // Trimming is applied to the finished, closed path before it is cached.
        this.trimPaths.applyTo(this.path);
        this.pathDirty = true;
        return this.path;
    }
}
