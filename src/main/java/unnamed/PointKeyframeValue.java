/*
 * Holds point keyframes and chooses their animation: a hold animation when the first keyframe is
 * static, otherwise a path animation; the list must not be empty.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeValue implements AnimatableValue<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public PointKeyframeValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public KeyframeAnimation<PointF, PointF> getAnimatableValue() {
        if (keyframes.get(0).isStatic()) {
            return new HoldKeyframeAnimation(keyframes);
        }
        return new PathKeyframeAnimation(keyframes);
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // Requires exactly one static keyframe.
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

}
