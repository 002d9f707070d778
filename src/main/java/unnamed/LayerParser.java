/*
 * Reads a transform from a JsonReader into a Layer, accepting the data with or without surrounding
 * object braces. Each key is matched against LAYER_KEYS and its index picks which animatable value
 * to build through AnimatablePathValueParser or ShapeParserUtils; unmatched keys go to the default
 * branch. After reading, values that are static at their neutral value are replaced by null, so
 * the resulting Layer carries null for those properties.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class LayerParser {
    private LayerParser() {
    }

    /**
     * Entry order matters: the index of a matched key is the switch case in parseLayer, so these
     * ten entries line up with cases 0 to 9.
     */
    private static final JsonReader.a LAYER_KEYS = JsonReader.a.a(
            "", "", "", "", "", "", "", "",
            "", "");

    /**
     * Only one key is looked up inside the nested object of case 0, and its match yields the
     * position.
     */
    private static final JsonReader.a TRANSFORM_KEYS = JsonReader.a.a("");


    /**
     * Parses a transform object; the surrounding object braces are optional.
     * Properties that only hold their default value are returned as null.
     */
    public static Layer parseLayer(
            JsonReader reader, com.airbnb.lottie.g composition) throws IOException {
        // Whether braces wrap the data is decided once here, and the matching e() after the loop
        // is called only in that case so the two stay paired.
        boolean isObject = reader.m() == JsonReader.Token.BEGIN_OBJECT;
        if (isObject) {
            reader.c();
        }

        AnimatableKeyframes<PointF, PointF> anchorPoint = null;
        AnimatableKeyframeAnimation position = null;
        AnimatableScaleValue scale = null;
        AnimatableFloat rotation = null;
        AnimatableFloat opacity = null;

        AnimatableFloat timeStretch = null;
        AnimatableFloat timeStretchEnd = null;
        FloatKeyframeAnimation startFrame = null;
        AnimatableFloat skew = null;

        while (reader.f()) {
            switch (reader.q(LAYER_KEYS)) {
                case 0:
                    // Case 0 holds a nested object; the position is read from inside it, any other
                    // nested key goes to the default branch, and e() closes it.
                    reader.c();
                    while (reader.f()) {
                        switch (reader.q(TRANSFORM_KEYS)) {
                            case 0:
                                position = AnimatablePathValueParser.parseKeyframes(reader, composition);
                                break;
                            default:
                                reader.r();
                                reader.s();
                        }
                    }
                    reader.e();
                    break;
                case 1:
                    anchorPoint = AnimatablePathValueParser.parseSplitPath(reader, composition);
                    break;
                case 2:
                    scale = ShapeParserUtils.parseScale(reader, composition);
                    break;
                case 3:
                    // The message is passed to the composition, then control falls through so the
                    // value is still parsed as rotation.
                    composition.a("Lottie doesn't support 3D layers.");
                    // falls through: the value is still read as rotation
                case 4:
                    rotation = ShapeParserUtils.parseFloat(reader, composition, false);
                    // Rotation ends up with a non-null first keyframe: an empty list gets a zero
                    // keyframe and a null first start value is replaced by one, so the default
                    // check below can read startValue.
                    if (rotation.getKeyframes().isEmpty()) {
                        rotation.getKeyframes().add(new Keyframe<>(composition, 0f, 0f, null, 0, composition.f()));
                    } else if (rotation.getKeyframes().get(0).startValue == null) {
                        rotation.getKeyframes().set(0, new Keyframe<>(composition, 0f, 0f, null, 0, composition.f()));
                    }
                    break;
                case 5:
                    startFrame = ShapeParserUtils.parseFloatKeyframeAnimation(reader, composition);
                    break;
                case 6:
                    timeStretch = ShapeParserUtils.parseFloat(reader, composition, false);
                    break;
                case 7:
                    timeStretchEnd = ShapeParserUtils.parseFloat(reader, composition, false);
                    break;
                case 8:
                    skew = ShapeParserUtils.parseFloat(reader, composition, false);
                    break;
                case 9:
                    opacity = ShapeParserUtils.parseFloat(reader, composition, false);
                    break;
                default:
                    reader.r();
                    reader.s();
            }
        }
        if (isObject) {
            reader.e();
        }

        // Static values at their neutral value become null: position or anchor at (0,0), scale at
        // (1,1), and rotation, skew or opacity at 0; a static scale of (2,1), for example, is
        // kept. startFrame, timeStretch and timeStretchEnd are never dropped.
        if (isDefaultPosition(position)) {
            position = null;
        }
        if (isDefaultPositionKeyframes(anchorPoint)) {
            anchorPoint = null;
        }
        if (isDefaultRotation(rotation)) {
            rotation = null;
        }
        if (isDefaultScale(scale)) {
            scale = null;
        }
        if (isDefaultSkew(skew)) {
            skew = null;
        }
        if (isDefaultOpacity(opacity)) {
            opacity = null;
        }

        return new Layer(
                position, anchorPoint, scale, rotation, startFrame,
                timeStretch, timeStretchEnd, skew, opacity);
    }

    private static boolean isDefaultPosition(AnimatableKeyframeAnimation position) {
        // A static value is expected to have at least one keyframe, since get(0) is read without a
        // size check.
        return position == null ||
                position.isStatic() && position.getKeyframes().get(0).startValue.equals(0f, 0f);
    }

    private static boolean isDefaultPositionKeyframes(
            AnimatableKeyframes<PointF, PointF> position) {
        // A SplitPositionValue anchor is never treated as default, even when static at (0,0).
        return position == null ||
                !(position instanceof SplitPositionValue) &&
                        position.isStatic() && position.getKeyframes().get(0).startValue.equals(0f, 0f);
    }

    private static boolean isDefaultRotation(AnimatableFloat rotation) {
        return rotation == null ||
                rotation.isStatic() && rotation.getKeyframes().get(0).startValue == 0f;
    }

    private static boolean isDefaultScale(AnimatableScaleValue scale) {
        return scale == null ||
                scale.isStatic() && scale.getKeyframes().get(0).startValue.equals(1f, 1f);
    }

    private static boolean isDefaultOpacity(AnimatableFloat opacity) {
        return opacity == null ||
                opacity.isStatic() && opacity.getKeyframes().get(0).startValue == 0f;
    }

    private static boolean isDefaultSkew(AnimatableFloat opacity) {
        return opacity == null ||
                opacity.isStatic() && opacity.getKeyframes().get(0).startValue == 0f;
    }
}
