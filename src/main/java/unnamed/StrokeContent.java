/*
 * Lottie stroke that adds an animated colour and an optional colour filter on top of the base
 * stroke drawing. The constructor passes the stroke's cap, join and other settings to the base
 * class, then hands the colour animation to the layer and subscribes this object to its updates.
 * addValueCallback swaps in callbacks for the colour or colour-filter properties, and draw applies
 * both to the paint before the base class draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

public class StrokeContent extends BaseStrokeContent {

    private final com.airbnb.lottie.model.layer.b layer;
    private final String name;
    private final boolean hidden;
    private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    @Nullable private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.b layer, ShapeStroke stroke) {
        super(lottieDrawable, layer, stroke.b().toPaintCap(), stroke.e().toPaintJoin(),
                stroke.g(), stroke.i(), stroke.j(), stroke.f(), stroke.d());
        this.layer = layer;
        name = stroke.h();
        hidden = stroke.k();
        colorAnimation = stroke.c().a();
        colorAnimation.addUpdateListener(this);
        layer.f(colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // The base class handles the property first; only the two properties checked below get
        // extra handling here.
        super.addValueCallback(property, callback);
        if (property == com.airbnb.lottie.n.b) {
            colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == com.airbnb.lottie.n.K) {
            // Any previous filter animation is passed to layer.F before it is replaced, and a null
            // callback leaves no filter animation.
            if (colorFilterAnimation != null) {
                layer.F(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((ValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.f(colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke draws nothing, so neither colour nor filter is applied.
        if (hidden) {
            return;
        }
        // The cast requires the colour animation to be an IntegerKeyframeAnimation; the colour is
        // set on every draw because the paint persists between frames.
        paint.setColor(((IntegerKeyframeAnimation)colorAnimation).getIntValue());
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }
}
