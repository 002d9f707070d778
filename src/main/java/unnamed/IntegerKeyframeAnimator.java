/*
 * Holds a list of integer keyframes and builds a new IntegerKeyframeAnimation over them each time
 * an animation is requested.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends KeyframeValues<Integer, Integer> {
    public IntegerKeyframeAnimator(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> getAnimatableValue() {
        return new IntegerKeyframeAnimation(this.keyframes);
    }
}
