/*
 * Builds a rectangle outline from position, size and corner-radius animations, rounding the
 * corners when the radius is positive. The constructor registers each animation with the layer and
 * listens to it, so any change clears pathValid and invalidates the drawable. getPath then
 * rebuilds the shared path lazily and caches it until the next change. Simultaneous trim paths
 * gathered in setContents are applied to each rebuilt outline.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

// 绘制方形和圆角方形
public class RoundedRectContent implements BaseKeyframeAnimation.AnimationListener, ContentListener, ContentInterface {
  /**
   * Reused on every rebuild: getPath hands out this same object, so a caller's reference changes
   * when the shape is next rebuilt.
   */
  private final Path path = new Path();
  private final RectF rect = new RectF();

  private final String name;
  private final boolean hidden;
  private final LottieDrawable drawable;
  private final BaseKeyframeAnimation<?, PointF> positionAnimation;
  private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
  private final BaseKeyframeAnimation<?, Float> cornerRadiusAnimation;

  private final ClipPathStack trimPaths = new ClipPathStack();

  /**
   * Cleared after any animation or trim change; getPath sets it once the path has been rebuilt.
   */
  private boolean pathValid;

  public RoundedRectContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.b layer,
      com.airbnb.lottie.model.content.g rectangleShape) {
    this.name = rectangleShape.c();
    this.hidden = rectangleShape.f();
    this.drawable = lottieDrawable;
    this.positionAnimation = rectangleShape.d().a();
    this.sizeAnimation = rectangleShape.e().a();
    this.cornerRadiusAnimation = rectangleShape.b().a();

    layer.f(positionAnimation);
    layer.f(sizeAnimation);
    layer.f(cornerRadiusAnimation);

    positionAnimation.addUpdateListener(this);
    sizeAnimation.addUpdateListener(this);
    cornerRadiusAnimation.addUpdateListener(this);
  }

  private void invalidateShape() {
    pathValid = false;
    drawable.invalidateSelf();
  }

  @Override
  public void onValueChanged() {
    invalidateShape();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // 收集同时修剪的路径
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      // Only SIMULTANEOUSLY trims that come earlier in the list are kept, and this object is
      // registered as a listener on each one.
      if (content instanceof ShapeTrimPath2) {
        ShapeTrimPath2 trimPath = (ShapeTrimPath2) content;
        if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          trimPaths.addItem(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override
  public <T> void addValueCallback(final T property,
      @Nullable final ValueCallback<T> callback) {
    // The property is matched by reference against three constants, and the callback goes to the
    // size, position or radius animation; any other property is ignored.
    if (property == com.airbnb.lottie.n.l) {
      sizeAnimation.setValueCallback((ValueCallback<PointF>) callback);
    } else if (property == com.airbnb.lottie.n.n) {
      positionAnimation.setValueCallback((ValueCallback<PointF>) callback);
    } else if (property == com.airbnb.lottie.n.m) {
      cornerRadiusAnimation.setValueCallback((ValueCallback<Float>) callback);
    }
  }

  @Override
  public void resolveKeyPath(com.airbnb.lottie.model.d keyPath, int depth,
      List<com.airbnb.lottie.model.d> accumulator, com.airbnb.lottie.model.d currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    if (pathValid) {
      return path;
    }
    path.reset();

    // A hidden shape caches an empty path.
    if (hidden) {
      pathValid = true;
      return path;
    }

    PointF size = sizeAnimation.getValue();
    final float halfWidth = size.x / 2f;
    final float halfHeight = size.y / 2f;

    float radius = cornerRadiusAnimation == null ? 0f : ((FloatKeyframeAnimation) cornerRadiusAnimation).getFloatValue();
    // The radius is clamped to half the shorter side so arcs on opposite corners cannot overlap;
    // e.g. size 100×40 with radius 30 becomes 20.
    final float maxRad = Math.min(halfWidth, halfHeight);
    if (radius > maxRad) {
      radius = maxRad;
    }

    PointF position = positionAnimation.getValue();
    // Position is the centre, and the outline runs clockwise on screen from the right edge just
    // below the top-right corner. E.g. centre (50,50), size 100×40, radius 10: start at (100,40),
    // go down to (100,60), then arc in (80,50,100,70) from 0° through 90° to (90,70).
    path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
    path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
    // With zero radius the arcs are skipped and the straight lines meet at sharp corners; arcTo's
    // false flag joins each arc to the current point.
    if (radius > 0) {
      rect.set(position.x + halfWidth - 2 * radius,
          position.y + halfHeight - 2 * radius,
          position.x + halfWidth,
          position.y + halfHeight);
      path.arcTo(rect, 0, 90, false);
    }
    path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
    if (radius > 0) {
      rect.set(position.x - halfWidth,
          position.y + halfHeight - 2 * radius,
          position.x - halfWidth + 2 * radius,
          position.y + halfHeight);
      // 90度左下角
      path.arcTo(rect, 90, 90, false);
    }
    path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
    if (radius > 0) {
      rect.set(position.x - halfWidth,
          position.y - halfHeight,
          position.x - halfWidth + 2 * radius,
          position.y - halfHeight + 2 * radius);
      // 180度左上角
      path.arcTo(rect, 180, 90, false);
    }
    path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
    if (radius > 0) {
      rect.set(position.x + halfWidth - 2 * radius,
          position.y - halfHeight,
          position.x + halfWidth,
          position.y - halfHeight + 2 * radius);
      // 270度右上角
      path.arcTo(rect, 270, 90, false);
    }
    path.close();

    trimPaths.applyTo(path);

    pathValid = true;
    return path;
  }
}
