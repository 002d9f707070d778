/*
 * Base for keyframe animations whose keyframe type and output type are the same T.
 */
package unnamed;

import java.util.List;

abstract class KeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {

    KeyframeAnimation(final List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }

}
