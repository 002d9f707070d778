/*
 * Produces float values for a keyframe animation from a keyframe and a progress fraction. Both p
 * and the overridden i hook go through getFloatValue. A registered value callback gets the first
 * chance to supply the value. When there is no callback, or it returns null, MiscUtils.k is
 * applied to the keyframe's start float, end float and progress.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends KeyframeAnimation<Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    public float p() {
        return getFloatValue(b(), d());
    }

    float getFloatValue(Keyframe<Float> keyframe, float keyframeProgress){
        // Both ends must be set even when a callback would supply the value, because the check
        // runs before the callback is consulted.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Float value = valueCallback.b(
                    keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress,
                    e(), f());
            if (value != null) {
                return value;
            }
        }

        return MiscUtils.k(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(), keyframeProgress);
    }

    @Override
    Float i(Keyframe<Float> keyframe, float keyframeProgress) {
        return getFloatValue(keyframe, keyframeProgress);
    }
}
