/*
 * Contract exposing a value's keyframes, whether the value is static, and a keyframe animation
 * built over them.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableKeyframes<K, A> {
  List<Keyframe<K>> getKeyframes();
  boolean isStatic();
  BaseKeyframeAnimation<K, A> getAnimatableValue();
}
