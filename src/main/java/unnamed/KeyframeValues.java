/*
 * Holds the keyframe list behind an animatable value, and the single-value constructor wraps its
 * value in one keyframe. The value counts as static when there are no keyframes or just one that
 * is itself static. toString prints the keyframes only when any exist.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

abstract class KeyframeValues<V, O> implements AnimatableKeyframes<V, O> {
    final List<Keyframe<V>> keyframes;

    KeyframeValues(V value) {
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    KeyframeValues(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        // Two or more keyframes are never static, even when their values are equal.
        return this.keyframes.isEmpty() || this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!this.keyframes.isEmpty()) {
            stringBuilder.append("values=");
            stringBuilder.append(Arrays.toString(this.keyframes.toArray()));
        }
        return stringBuilder.toString();
    }
}
