/*
 * Builds and caches an Android Path for a Lottie star or polygon whose point count, position,
 * rotation, radii and roundedness come from keyframe animations. The constructor passes each
 * animation to the layer and registers itself with each. onValuesChanged then marks the path stale
 * and invalidates the drawable. getPath rebuilds only a stale path, using createStarPath or
 * createPolygonPath, and applies the simultaneous trim paths gathered in applyTrimPath. Inner
 * radius and inner roundedness exist only for stars and stay null for polygons.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class PolystarContent implements ContentInterface, BaseKeyframeAnimation.AnimationListener, ContentListener {
    /**
     * Control handles for rounded corners lie radius × roundedness × this factor from their
     * vertex; the first factor is for polygons, the second for stars.
     */
    private static final float POLYGON_MAGIC_NUMBER = .25f;
    private static final float POLYSTAR_MAGIC_NUMBER = .47829f;

    private final Path path = new Path();
    private final ClipPathStack trimPathCollector = new ClipPathStack();

    private final String name;
    private final PolystarShape.Type starType;
    private final BaseKeyframeAnimation<?, Float> points;
    private final BaseKeyframeAnimation<?, PointF> position;
    private final BaseKeyframeAnimation<?, Float> rotation;
    private final BaseKeyframeAnimation<?, Float> outerRadius;
    private final BaseKeyframeAnimation<?, Float> outerRoundedness;
    @Nullable private final BaseKeyframeAnimation<?, Float> innerRadius;
    @Nullable private final BaseKeyframeAnimation<?, Float> innerRoundedness;
    private final LottieDrawable drawable;
    private final boolean hidden;

    private boolean pathValid;

    /**
     * STAR is tested three times so that, for polygons, the null inner animations are never passed
     * to the layer or given this as a listener.
     */
    public PolystarContent(
            LottieDrawable lottieDrawable,
            com.airbnb.lottie.model.layer.b layer,
            PolystarShape polystarShape) {
        drawable = lottieDrawable;
        name = polystarShape.d();
        starType = polystarShape.j();
        hidden = polystarShape.k();

        points = polystarShape.g().a();
        position = polystarShape.h().a();
        rotation = polystarShape.i().a();
        outerRadius = polystarShape.e().a();
        outerRoundedness = polystarShape.f().a();
        if (starType == PolystarShape.Type.STAR) {
            innerRadius = polystarShape.b().a();
            innerRoundedness = polystarShape.c().a();
        } else {
            innerRadius = null;
            innerRoundedness = null;
        }

        layer.f(points);
        layer.f(position);
        layer.f(rotation);
        layer.f(outerRadius);
        layer.f(outerRoundedness);
        if (starType == PolystarShape.Type.STAR) {
            layer.f(innerRadius);
            layer.f(innerRoundedness);
        }

        points.a(this);
        position.a(this);
        rotation.a(this);
        outerRadius.a(this);
        outerRoundedness.a(this);
        if (starType == PolystarShape.Type.STAR) {
            innerRadius.a(this);
            innerRoundedness.a(this);
        }
    }

    /**
     * Places numPoints vertices on a circle of the outer radius, starting straight up and stepping
     * evenly, and joins them with lines or, when rounded, with cubics. Example: 5 points, radius
     * 10 and rotation 0 give a first vertex at (0, -10) and a second at -18°, about (9.51, -3.09).
     */
    private void createPolygonPath() {
        // The count is floored, so 5.7 draws a pentagon; fractional counts only change stars.
        int numPoints = (int) Math.floor(points.h());
        double currentAngle = rotation == null ? 0 : rotation.h();

        // Start from the top.
        currentAngle -= 90;
        currentAngle = Math.toRadians(currentAngle);

        // For 5 points this is 2π/5 ≈ 1.2566 rad (72°); with 0 points the loop below never runs
        // and only the start point is placed.
        double anglePerPoint = (float) (2 * Math.PI / numPoints);

        float outerRoundedness = this.outerRoundedness.h() / 100f;
        float radius = outerRadius.h();

        float x;
        float y;
        x = (float) (radius * Math.cos(currentAngle));
        y = (float) (radius * Math.sin(currentAngle));
        path.moveTo(x, y);

        currentAngle += anglePerPoint;

        float previousX = x;
        float previousY = y;

        double ceilNumPoints = Math.ceil(numPoints);
        // Runs numPoints times, and the last step returns to the first vertex's angle, so the
        // outline closes on itself.
        for (int i = 0; i < ceilNumPoints; i++) {
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            // Handles follow the circle's tangent: atan2 gives a vertex's angle from the centre,
            // and subtracting π/2 turns it a quarter turn. Handle length is radius × roundedness ×
            // 0.25; for example, radius 10 and roundedness 0.5 give 1.25.
            if (outerRoundedness != 0) {
                // Compute the start angle and start rotation.
                double cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);
                // Compute end angle and end rotation.
                double cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                float cp1x = radius * outerRoundedness * POLYGON_MAGIC_NUMBER * cp1Dx;
                float cp1y = radius * outerRoundedness * POLYGON_MAGIC_NUMBER * cp1Dy;
                float cp2x = radius * outerRoundedness * POLYGON_MAGIC_NUMBER * cp2Dx;
                float cp2y = radius * outerRoundedness * POLYGON_MAGIC_NUMBER * cp2Dy;

                // Subtracting cp1 at the previous vertex and adding cp2 at the current one points
                // both handles along the tangents toward the other vertex.
                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            } else {
                path.lineTo(x, y);
            }

            previousX = x;
            previousY = y;
            currentAngle += anglePerPoint;
        }
        PointF position = this.position.h();
        path.offset(position.x, position.y);
        path.close();
    }

    /**
     * Alternates between outer and inner radius every half step, so n tips take 2 × ceil(n)
     * segments. A whole count starts on an outer tip at the top, and a fractional count adds a
     * partial tip whose radius and angle scale with the fraction. Example: 5 points give 72° per
     * point and 36° per segment, starting at -90°.
     */
    private void createStarPath() {
        float numPoints = points.h();
        double currentAngle = rotation == null ? 0 : rotation.h();

        // Start from the top.
        currentAngle -= 90;
        currentAngle = Math.toRadians(currentAngle);

        float anglePerPoint = (float) (2 * Math.PI / numPoints);
        float halfAnglePerPoint = anglePerPoint / 2.0f;
        float partialPointAmount = numPoints - (int) numPoints;
        if (partialPointAmount != 0) {
            // Shifts the start by half a step times the missing fraction: 4.5 points give 80° per
            // point, and 40° × 0.5 = 20° moves the start from -90° to -70°.
            currentAngle += halfAnglePerPoint * (1f - partialPointAmount);
        }

        float outerRadius = this.outerRadius.h();
        float innerRadius = this.innerRadius.h();
        float innerRoundedness = 0;
        if (this.innerRoundedness != null) {
            innerRoundedness = this.innerRoundedness.h() / 100f;
        }
        float outerRoundedness = 0;
        if (this.outerRoundedness != null) {
            outerRoundedness = this.outerRoundedness.h() / 100f;
        }

        float x;
        float y;
        float previousX;
        float previousY;
        float partialPointRadius = 0;
        if (partialPointAmount != 0) {
            // The partial tip's radius lies between inner and outer by the fraction: inner 5,
            // outer 10 and fraction 0.5 give 7.5.
            partialPointRadius = innerRadius + partialPointAmount * (outerRadius - innerRadius);
            x = (float) (partialPointRadius * Math.cos(currentAngle));
            y = (float) (partialPointRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            // Advances by half the shortened step: 80° × 0.5 / 2 = 20°, reaching -50° in the 4.5
            // example.
            currentAngle += anglePerPoint * partialPointAmount / 2f;
        } else {
            x = (float) (outerRadius * Math.cos(currentAngle));
            y = (float) (outerRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            currentAngle += halfAnglePerPoint;
        }

        previousX = x;
        previousY = y;

        // True means the line will go to outer radius. False means inner radius.
        boolean longSegment = false;
        // Two segments per tip, rounded up: both 5 and 4.5 points give 10, and for 4.5 the last
        // two make up the partial tip.
        double numPointsCeil = Math.ceil(numPoints) * 2;
        for (int i = 0; i < numPointsCeil; i++) {
            float radius = longSegment ? outerRadius : innerRadius;
            float dTheta = halfAnglePerPoint;
            // The second-to-last step is shortened so the last vertex lands where the path began:
            // for 4.5 points the vertices run -50°, -10°, … up to 270°, and 20° more reaches 290°,
            // which is -70°.
            if (partialPointRadius != 0 && i == numPointsCeil - 2) {
                dTheta = anglePerPoint * partialPointAmount / 2f;
            }

            if (partialPointRadius != 0 && i == numPointsCeil - 1) {
                radius = partialPointRadius;
            }
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            // Edges are straight only when both roundnesses are 0; if either is set, every segment
            // becomes a cubic.
            if (innerRoundedness == 0 && outerRoundedness == 0) {
                path.lineTo(x, y);
            } else {
                // Compute the start angle and start rotation.
                double cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);
                // Compute end angle and end rotation.
                double cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // On a long segment the previous vertex is inner and the current one outer, so cp1
                // takes inner values and cp2 outer; short segments swap them.
                float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
                float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
                float cp1Radius = longSegment ? innerRadius : outerRadius;
                float cp2Radius = longSegment ? outerRadius : innerRadius;

                float cp1x = cp1Radius * cp1Roundedness * POLYSTAR_MAGIC_NUMBER * cp1Dx;
                float cp1y = cp1Radius * cp1Roundedness * POLYSTAR_MAGIC_NUMBER * cp1Dy;
                float cp2x = cp2Radius * cp2Roundedness * POLYSTAR_MAGIC_NUMBER * cp2Dx;
                float cp2y = cp2Radius * cp2Roundedness * POLYSTAR_MAGIC_NUMBER * cp2Dy;

                // Handles at the partial tip are scaled by the fraction: cp1 on the first segment,
                // which leaves it, and cp2 on the last, which arrives at it.
                if (partialPointAmount != 0) {
                    if (i == 0) {
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    } else if (i == numPointsCeil - 1) {
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }

                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            }
            currentAngle += dTheta;
            longSegment = !longSegment;

            previousX = x;
            previousY = y;
        }

        PointF position = this.position.h();
        path.offset(position.x, position.y);
        path.close();
    }

    /**
     * Keeps only ShapeTrimPath2 entries of type SIMULTANEOUSLY from contentsBefore, and adds this
     * as a listener to each one kept.
     */
    @Override
    public void applyTrimPath(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof ShapeTrimPath2) {
                ShapeTrimPath2 trimPath = (ShapeTrimPath2) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPathCollector.addItem(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    private void invalidate() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void onValuesChanged() {
        invalidate();
    }

    /**
     * Routes the callback to the animation whose property key matches. Inner radius and inner
     * roundedness keys are ignored for polygons, where those animations are null, and so is any
     * unmatched key.
     */
    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        if (property == com.airbnb.lottie.n.w) {
            points.n((ValueCallback<Float>) callback);
        } else if (property == com.airbnb.lottie.n.x) {
            rotation.n((ValueCallback<Float>) callback);
        } else if (property == com.airbnb.lottie.n.n) {
            position.n((ValueCallback<PointF>) callback);
        } else if (property == com.airbnb.lottie.n.y && innerRadius != null) {
            innerRadius.n((ValueCallback<Float>) callback);
        } else if (property == com.airbnb.lottie.n.z) {
            outerRadius.n((ValueCallback<Float>) callback);
        } else if (property == com.airbnb.lottie.n.A && innerRoundedness != null) {
            innerRoundedness.n((ValueCallback<Float>) callback);
        } else if (property == com.airbnb.lottie.n.B) {
            outerRoundedness.n((ValueCallback<Float>) callback);
        }
    }

    @Override
    public void resolveKeyPath(
            com.airbnb.lottie.model.d keyPath,
            int depth,
            List<com.airbnb.lottie.model.d> accumulator,
            com.airbnb.lottie.model.d currentPartialKeyPath) {
        MiscUtils.m(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden shape yields an empty path that is still cached, so it is not rebuilt until a
        // value changes.
        if (hidden) {
            pathValid = true;
            return path;
        }

        switch (starType) {
            case STAR:
                createStarPath();
                break;
            case POLYGON:
                createPolygonPath();
                break;
        }

        path.close();

        // Trim paths are applied to the finished outline, and the trimmed result is what gets
        // cached.
        trimPathCollector.applyTo(path);

        pathValid = true;
        return path;
    }
}
