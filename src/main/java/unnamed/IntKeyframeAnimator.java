/*
 * Wraps a list of integer keyframes, and each getAnimatableValue call builds a new
 * IntegerKeyframes animation over that same stored list.
 */
package unnamed;

import java.util.List;

public class IntKeyframeAnimator extends KeyframeValues<Integer, Integer> {

    public IntKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> getAnimatableValue() {
        return new IntegerKeyframes(keyframes);
    }
}
