/*
 * Keyframe animation over Integer values. Both getValue and the override of KeyframeAnimation's
 * interpolate go through getValueAt. There an attached ValueCallback may supply the value;
 * otherwise IntEvaluator blends the keyframe's start and end values.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int getValue() {
        return this.getValueAt(this.getCurrentKeyframe(), this.getInterpolatedProgress());
    }

    /**
     * Both endpoint values must be set or IllegalStateException is thrown; a null from the
     * callback falls back to the evaluator, and progress is clamped so 1.3 is used as 1.0.
     */
    public int getValueAt(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            ValueCallback<Integer> callback = this.valueCallback;
            if (callback != null) {
                Integer value = callback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, this.getLinearProgress(), this.getProgress());
                if (value != null) {
                    return value;
                }
            }

            return IntEvaluator.evaluate(MiscUtils.clamp(keyframeProgress, 0.0F, 1.0F), keyframe.startValue, keyframe.endValue);
        } else {
            throw new IllegalStateException("Missing values for keyframe.");
        }
    }

    @Override
    Integer interpolate(Keyframe<Integer> keyframe, float keyframeProgress) {
        return this.getValueAt(keyframe, keyframeProgress);
    }

}
