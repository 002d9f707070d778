/*
 * Wraps a list of shape keyframes as an animatable value, producing a path animation each time one
 * is requested.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

/**
 * Animatable shape value whose animation yields a {@link Path}.
 */
public class PathKeyframeAnimation extends KeyframeAnimation<ShapeData, Path> {

  public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
    // Each call builds a new animation over the same keyframes list.
    return new PathKeyframeAnimationR(keyframes);
  }
}
