/*
 * Paints the union of sibling content paths with a linear or radial shader built from animated
 * start point, end point and color stops. The constructor subscribes to each animation so that
 * value changes invalidate the drawable. draw rebuilds the combined path and takes a shader from a
 * per-type cache keyed on bucketed animation progress. It then applies the color filter, blur,
 * drop shadow and opacity before drawing. addValueCallback swaps in or updates overrides, and a
 * color override empties both shader caches so that colors are rebuilt.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a path with a linear or radial gradient.
 */
public class GradientFillContent implements Content2, BaseKeyframeAnimation.AnimationListener,
        ContentListener {
    /**
     * Divisor that sets how many progress buckets each animation gets in computeCacheKey.
     */
    private static final int GRADIENT_SCALE = 32;

    private final com.airbnb.lottie.model.layer.b layer;

    @NonNull
    private final String name;
    private final boolean hidden;
    /**
     * Shaders keyed by computeCacheKey; entries are only dropped when a color override is
     * installed.
     */
    private final LongSparseArray<LinearGradient> linearGradientCache =
            new LongSparseArray<>();
    private final LongSparseArray<RadialGradient> radialGradientCache =
            new LongSparseArray<>();
    /**
     * Scratch path reused by both getBounds and draw, which reset it and refill it from
     * contentGroups.
     */
    private final Path path = new Path();
    private final Paint paint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boundsRect = new RectF();
    private final List<ContentInterface> contentGroups = new ArrayList<>();
    private final GradientType gradientType;
    private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    private final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    private final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
    private final BaseKeyframeAnimation<com.airbnb.lottie.model.content.d, com.airbnb.lottie.model.content.d> gradientColorAnimation;
    private final int cacheSteps;
    private final LottieDrawable drawable;
    @Nullable
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    @Nullable
    private BaseKeyframeAnimation<Float, Float> blurAnimation;
    @Nullable
    private DropShadowKeyframeAnimation dropShadowAnimation;
    float lastBlurRadius = 0f;
    @Nullable
    private ValueCallbackKeyframeAnimation colorCallbackAnimation;

    /**
     * Each of the four required animations gets this as its update listener, so its changes reach
     * onValueChanged, and is passed to layer.f. Drop shadow exists only when layer.v() is
     * non-null, and the drop-shadow branches of addValueCallback do nothing without it. Blur is
     * created here when layer.t() is non-null, or later by addValueCallback.
     */
    public GradientFillContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.b layer,
                               com.airbnb.lottie.model.content.e fill) {
        this.layer = layer;
        this.name = fill.f();
        this.hidden = fill.i();
        this.drawable = lottieDrawable;
        this.gradientType = fill.e();
        path.setFillType(fill.c());
        // Example: a value of 1000 from lottieDrawable.v().d() gives 1000 / 32 = 31 buckets after
        // int truncation.
        cacheSteps = (int) (lottieDrawable.v().d() / GRADIENT_SCALE);

        gradientColorAnimation = fill.d().a();
        gradientColorAnimation.addUpdateListener(this);
        layer.f(gradientColorAnimation);

        opacityAnimation = fill.g().a();
        opacityAnimation.addUpdateListener(this);
        layer.f(opacityAnimation);

        startPointAnimation = fill.h().a();
        startPointAnimation.addUpdateListener(this);
        layer.f(startPointAnimation);

        endPointAnimation = fill.b().a();
        endPointAnimation.addUpdateListener(this);
        layer.f(endPointAnimation);


        if (layer.t() != null) {
            blurAnimation = layer.t().a().a();
            blurAnimation.addUpdateListener(this);
            layer.f(blurAnimation);
        }

        if (layer.v() != null) {
            dropShadowAnimation = new DropShadowKeyframeAnimation(this, layer, layer.v());
        }
    }

    /**
     * Returns the colors used in the paint, taking into account dynamic property overrides.
     */
    private int[] resolveColors(int[] colors) {
        // With a color override, an array of equal length is overwritten element by element in
        // place; any other length returns a fresh array sized to the override. Without an override
        // the input is returned unchanged.
        if (colorCallbackAnimation != null) {
            Integer[] animatedColors = (Integer[]) colorCallbackAnimation.getValue();
            if (colors.length == animatedColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = animatedColors[i];
                }
            } else {
                colors = new int[animatedColors.length];
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = animatedColors[i];
                }
            }
        }
        return colors;
    }

    /**
     * This completely ignores location, stops, and everything else which would affect the drawing of
     * the gradient.
     */
    private int computeCacheKey() {
        // Each progress is multiplied by cacheSteps and rounded; a zero factor is skipped so it
        // cannot zero the product. Example with cacheSteps 31, start 0.5 → 16, end 0 → skipped,
        // color 1.0 → 31: 17*31*16 = 8432, then 8432*31*31 = 8103152. All zeros give 17, and large
        // products wrap as int arithmetic does.
        int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
        int colorProgress = Math.round(gradientColorAnimation.getProgress() * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    private LinearGradient getLinearGradient() {
        int gradientHash = computeCacheKey();
        // A hit reuses a shader built for an earlier frame in the same bucket, even if the exact
        // points differ slightly.
        LinearGradient gradient = linearGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        com.airbnb.lottie.model.content.d gradientColor = gradientColorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.a());
        float[] positions = gradientColor.b();

        // CLAMP extends the end colors beyond the start and end points.
        gradient =
                new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors,
                        positions, Shader.TileMode.CLAMP);
        linearGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    private RadialGradient getRadialGradient() {
        int gradientHash = computeCacheKey();
        RadialGradient gradient = radialGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        com.airbnb.lottie.model.content.d gradientColor = gradientColorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.a());
        float[] positions = gradientColor.b();
        float x0 = startPoint.x;
        float y0 = startPoint.y;
        float x1 = endPoint.x;
        float y1 = endPoint.y;
        // The gradient is centered on the start point with the start-to-end distance as radius;
        // for example, start (0,0) and end (3,4) give 5.
        double q = Math.hypot(x1 - x0, y1 - y0);
        float r1 = (float) q;
        // RadialGradient rejects a radius that is not positive, so coincident points fall back to
        // 0.001.
        if (r1 <= 0) {
            r1 = 0.001f;
        }
        gradient = new RadialGradient(x0, y0, r1, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    @Override
    public void onValueChanged() {
        // Any subscribed animation that changes schedules a redraw of the whole drawable.
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents after this one that implement ContentInterface supply paths; the list is
        // appended to and never cleared here.
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = contentsAfter.get(i);
            if (content instanceof ContentInterface) {
                contentGroups.add((ContentInterface) content);
            }
        }
    }

    @Override
    public <T> void addValueCallback(
            T property, @Nullable ValueCallback<T> callback) {
        // Properties are compared with == against fields of com.airbnb.lottie.n, so only those
        // exact objects match.
        if (property == com.airbnb.lottie.n.d) {
            opacityAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == com.airbnb.lottie.n.K) {
            // The previous color filter animation is passed to layer.F before it is replaced or
            // removed.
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
        } else if (property == com.airbnb.lottie.n.L) {
            if (colorCallbackAnimation != null) {
                layer.F(colorCallbackAnimation);
            }

            if (callback == null) {
                colorCallbackAnimation = null;
            } else {
                // The cached shaders were built with the previous colors, so both caches are
                // emptied before the override takes effect.
                linearGradientCache.clear();
                radialGradientCache.clear();
                colorCallbackAnimation = new ValueCallbackKeyframeAnimation(callback);
                colorCallbackAnimation.addUpdateListener(this);
                layer.f(colorCallbackAnimation);
            }
        } else if (property == com.airbnb.lottie.n.j) {
            // An existing blur animation keeps its place and just takes the new callback;
            // otherwise a callback-driven one is created and subscribed.
            if (blurAnimation != null) {
                blurAnimation.setValueCallback((ValueCallback<Float>) callback);
            } else {
                blurAnimation = new ValueCallbackKeyframeAnimation(callback);
                blurAnimation.addUpdateListener(this);
                layer.f(blurAnimation);
            }
        } else if (property == com.airbnb.lottie.n.e && dropShadowAnimation != null) {
            dropShadowAnimation.setColorCallback((ValueCallback) callback);
        } else if (property == com.airbnb.lottie.n.G && dropShadowAnimation != null) {
            dropShadowAnimation.setOpacityCallback((ValueCallback) callback);
        } else if (property == com.airbnb.lottie.n.H && dropShadowAnimation != null) {
            dropShadowAnimation.setDirectionCallback((ValueCallback) callback);
        } else if (property == com.airbnb.lottie.n.I && dropShadowAnimation != null) {
            dropShadowAnimation.setDistanceCallback((ValueCallback) callback);
        } else if (property == com.airbnb.lottie.n.J && dropShadowAnimation != null) {
            dropShadowAnimation.setRadiusCallback((ValueCallback) callback);
        }
    }

    @Override
    public void resolveKeyPath(com.airbnb.lottie.model.d keyPath, int depth,
                               List<com.airbnb.lottie.model.d> keysToResolve,
                               com.airbnb.lottie.model.d currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, keysToResolve, currentPartialKeyPath, this);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The bounds are in parentMatrix space because each group's path is transformed by that
        // matrix as it is added.
        path.reset();
        for (int i = 0; i < contentGroups.size(); i++) {
            path.addPath(contentGroups.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // Pad the bounds by one pixel on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1,
                outBounds.bottom + 1);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        com.airbnb.lottie.e.a("");
        path.reset();
        for (int i = 0; i < contentGroups.size(); i++) {
            path.addPath(contentGroups.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(boundsRect, false);

        Shader shader;
        if (gradientType == GradientType.LINEAR) {
            shader = getLinearGradient();
        } else {
            shader = getRadialGradient();
        }
        // The path was already transformed by parentMatrix, so the shader needs the same matrix to
        // line up with it.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);

        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        if (blurAnimation != null) {
            float blurRadius = blurAnimation.getValue();
            // Radius 0 removes the mask filter, and a nonzero radius equal to the last one keeps
            // the existing filter. For example, draws at 4, 4, 0, 4 create filters on the first
            // and fourth draws only.
            if (blurRadius == 0f) {
                paint.setMaskFilter(null);
            } else if (blurRadius != lastBlurRadius) {
                BlurMaskFilter blur = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
                paint.setMaskFilter(blur);
            }
            lastBlurRadius = blurRadius;
        }

        if (dropShadowAnimation != null) {
            dropShadowAnimation.applyTo(paint);
        }

        // Opacity is on a 0..100 scale: parentAlpha 255 with opacity 50 gives (1 * 0.5) * 255 =
        // 127.5, truncated to 127, then clamped to 0..255.
        int alpha = (int) ((parentAlpha / 255f * (float) opacityAnimation.getValue() / 100f) * 255);
        paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));

        canvas.drawPath(path, paint);
        com.airbnb.lottie.e.b("");
    }

    @Override
    public String getName() {
        return name;
    }
}
