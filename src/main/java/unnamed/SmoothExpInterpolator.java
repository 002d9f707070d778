/*
 * Maps animation progress in 0..1 onto an exponential ease-out curve, stretched by 8 and
 * normalized so 0 maps to 0 and 1 maps to about 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class SmoothExpInterpolator implements Interpolator {

    final private static float SCALE_FACTOR = 8f;
    /**
     * expoCurve(1) is about 0.99942, so this factor is about 1.00058.
     */
    final private static float NORMALIZATION = 1f/expoCurve(1f);
    final private static float OFFSET = 1f - NORMALIZATION * expoCurve(1f);

    private static float expoCurve(float p){
        p *= SCALE_FACTOR;
        if (p < 1) {
            return p - (1 - ((float)Math.exp(-p)));
        } else {
            return ((1f - ((float)Math.exp(1f-p)))*.63212055f) + .36787945f;
        }
    }

    @Override
    public float getInterpolation(float paramFloat) {
        float value = NORMALIZATION * expoCurve(paramFloat);
        return value > 0 ? value + OFFSET : value;
    }
}
