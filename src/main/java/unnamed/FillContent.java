/*
 * Fills the combined path of the shapes that follow it in a Lottie layer, using an animated color
 * and opacity with an optional color filter, blur and drop shadow. The constructor creates the
 * keyframe animations, registers this object as their update listener and adds them to the layer;
 * any value change invalidates the drawable so that draw runs again. setContents gathers the path
 * sources, and getBounds and draw each rebuild one Path from them under the parent matrix.
 * addValueCallback lets callers override the animated properties at runtime.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class FillContent implements Content2, BaseKeyframeAnimation.AnimationListener, ContentListener {
  private final Path path = new Path();
  private final Paint paint = new LottiePaint(Paint.ANTI_ALIAS_FLAG);
  private final String name;
  private final boolean hidden;
  private final List<ContentInterface> pathContents = new ArrayList<>();
  private final LottieDrawable drawable;
  private final com.airbnb.lottie.model.layer.b layer;
  private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
  @Nullable private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  @Nullable private BaseKeyframeAnimation<Float, Float> blurAnimation;
  /**
   * Blur radius used on the previous draw, kept so the mask filter is only rebuilt when the radius
   * changes.
   */
  float lastBlurRadius;
  @Nullable private DropShadowAnimation dropShadowAnimation;

  public FillContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.b layer, com.airbnb.lottie.model.content.j fillShape) {
    this.layer = layer;
    this.name = fillShape.d();
    this.hidden = fillShape.f();
    this.drawable = lottieDrawable;

    // Each added animation is registered both as listened-to by this object and with the layer
    // through layer.f, so the layer drives its progress.
    if (layer.t() != null) {
      blurAnimation = layer.t().a().a();
      blurAnimation.addUpdateListener(this);
      layer.f(blurAnimation);
    }

    if (layer.v() != null) {
      dropShadowAnimation = new DropShadowAnimation(this, layer, layer.v());
    }

    // If either fillShape.b() or fillShape.e() is null, no color or opacity animation is created
    // and the path fill type is not set.
    if (fillShape.b() == null || fillShape.e() == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }

    path.setFillType(fillShape.c());

    colorAnimation = fillShape.b().a();
    colorAnimation.addUpdateListener(this);
    layer.f(colorAnimation);

    opacityAnimation = fillShape.e().a();
    opacityAnimation.addUpdateListener(this);
    layer.f(opacityAnimation);
  }

  @Override
  public void onValueChanged() {
    drawable.invalidateSelf();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Only contents after this fill, and only ContentInterface ones, are collected; each call
    // appends without clearing, so calling it twice adds the same paths again.
    for (int i = 0, size = contentsAfter.size(); i < size; i++) {
      Content content = contentsAfter.get(i);
      if (content instanceof ContentInterface) {
        pathContents.add((ContentInterface) content);
      }
    }
  }
  @Override
  public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
    // Properties are matched by reference against constants, so only those exact objects select a
    // branch.
    if (property == com.airbnb.lottie.n.a) {
      colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
    } else if (property == com.airbnb.lottie.n.d) {
      opacityAnimation.setValueCallback((ValueCallback<Integer>) callback);
    } else if (property == com.airbnb.lottie.n.K) {
      // The previous color filter animation is detached from the layer before replacement, so an
      // old callback stops being driven.
      if (colorFilterAnimation != null) {
        layer.F(colorFilterAnimation);
      }

      // A null callback removes the color filter, and draw then stops setting one.
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackAnimation<>((ValueCallback<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.f(colorFilterAnimation);
      }
    } else if (property == com.airbnb.lottie.n.j) {
      // An existing blur animation just has its callback swapped; otherwise a new callback-driven
      // animation is created and registered.
      if (blurAnimation != null) {
        blurAnimation.setValueCallback((ValueCallback<Float>) callback);
      } else {
        blurAnimation = new ValueCallbackAnimation<Float>((ValueCallback<Float>)callback);
        blurAnimation.addUpdateListener(this);
        layer.f(blurAnimation);
      }
    } else if (property == com.airbnb.lottie.n.e && dropShadowAnimation != null) {
      dropShadowAnimation.setColorCallback((ValueCallback<Integer>) callback);
    } else if (property == com.airbnb.lottie.n.G && dropShadowAnimation != null) {
      dropShadowAnimation.setOpacityCallback((ValueCallback<Float>) callback);
    } else if (property == com.airbnb.lottie.n.H && dropShadowAnimation != null) {
      dropShadowAnimation.setDirectionCallback((ValueCallback<Float>) callback);
    } else if (property == com.airbnb.lottie.n.I && dropShadowAnimation != null) {
      dropShadowAnimation.setDistanceCallback((ValueCallback<Float>) callback);
    } else if (property == com.airbnb.lottie.n.J && dropShadowAnimation != null) {
      dropShadowAnimation.setRadiusCallback((ValueCallback<Float>) callback);
    }
  }

  @Override
  public void resolveKeyPath(com.airbnb.lottie.model.d keyPath, int depth, List<com.airbnb.lottie.model.d> accumulator, com.airbnb.lottie.model.d currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Rebuilds the combined path each time instead of caching it, so the bounds follow the current
    // path shapes.
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }
    path.computeBounds(outBounds, false);
    // Bounds grow by one unit on every side; a path spanning 10 to 20 horizontally reports 9 to
    // 21.
    outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    com.airbnb.lottie.e.a("");
    paint.setColor(((IntegerKeyframeAnimation)colorAnimation).getIntValue());

    // Parent alpha and opacity percent multiply; parentAlpha 128 with opacity 50 gives 128/255 ×
    // 50/100 × 255 = 64.
    int alpha = (int)((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
    paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    if (blurAnimation != null) {
      float blurRadius = blurAnimation.getValue();
      // A zero radius removes the mask filter; a nonzero radius equal to the last one keeps the
      // filter already on the paint.
      if (blurRadius == 0f) {
        paint.setMaskFilter(null);
      } else if (blurRadius != lastBlurRadius) {
        // The filter for a new radius comes from layer.u and replaces the one on the paint.
        BlurMaskFilter blurMaskFilter = layer.u(blurRadius);
        paint.setMaskFilter(blurMaskFilter);
      }
      lastBlurRadius = blurRadius;
    }

    if (dropShadowAnimation != null) {
      // Applied after blur and color so the drop shadow settings are added to the finished paint.
      dropShadowAnimation.applyTo(paint);
    }

    path.reset();
    // The paths are merged under parentMatrix right before drawing so they are filled as one shape
    // with one fill type.
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }
    canvas.drawPath(path, paint);
    com.airbnb.lottie.e.b("");
  }

  @Override
  public String getName() {
    return name;
  }
}
