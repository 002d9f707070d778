/*
 * Holds five animated values fixed at construction: one IntegerKeyframeAnimator and four
 * AnimatableFloat values, each exposed through its own getter with no setters, so a palette always
 * refers to the same animators it was built with.
 */
package unnamed;

public class ColorPalette {


    private final IntegerKeyframeAnimator base;
    private final AnimatableFloat secondary;
    private final AnimatableFloat tertiary;
    private final AnimatableFloat primary;
    private final AnimatableFloat accent;

    /**
     * Package-private, so only code in this package can build a palette; the arguments are stored
     * as given, with no null checks.
     */
    ColorPalette(IntegerKeyframeAnimator base, AnimatableFloat primary, AnimatableFloat secondary, AnimatableFloat tertiary, AnimatableFloat accent) {
        this.base = base;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.accent = accent;
    }

    public IntegerKeyframeAnimator getBase() {
        return base;
    }

    public AnimatableFloat getSecondary() {
        return secondary;
    }

    public AnimatableFloat getTertiary() {
        return tertiary;
    }

    public AnimatableFloat getPrimary() {
        return primary;
    }

    public AnimatableFloat getAccent() {
        return accent;
    }
}
