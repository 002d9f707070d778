/*
 * Parses a Lottie position property either as one point-keyframe value or as separate x and y
 * float animations. parseSplitPath walks an object's fields and sends the combined-path field to
 * parseKeyframes and the split fields to ShapeParserUtils.parseFloat. It returns the combined
 * result whenever that field appeared.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AnimatablePathValueParser {

    /**
     * Option list passed to reader.q; its indices 0, 1 and 2 select the combined-path, x and y
     * branches below.
     */
    private static final JsonReader.a NAMES = JsonReader.a.a("", "","");

    private AnimatablePathValueParser() {
    }

    public static PointKeyframeValue parseKeyframes(
            JsonReader reader, com.airbnb.lottie.g composition) throws IOException {
        List<Keyframe<PointF>> keyframes = new ArrayList<>();


        // An array yields one parsed keyframe per element, linked afterwards by KeyframesParser;
        // any other token yields a single keyframe built from a value scaled by Utils.dpScale().
        if (reader.m() == JsonReader.Token.BEGIN_ARRAY) {
            reader.b();
            while (reader.f()) {
                keyframes.add(KeyframeParser.parse(reader, composition));
            }
            reader.d();

            KeyframesParser.linkKeyframes(keyframes);
        } else {
            keyframes.add(new Keyframe(JsonParseUtils.parseValue(reader, Utils.dpScale())));
        }


        return new PointKeyframeValue(keyframes);
    }


    static AnimatableKeyframes<PointF, PointF> parseSplitPath(
            JsonReader reader, com.airbnb.lottie.g composition) throws IOException {
        PointKeyframeValue pathAnimation = null;
        AnimatableFloat xAnimation = null;
        AnimatableFloat yAnimation = null;

        boolean hasExpressions = false;

        reader.c();
        while (reader.m() != JsonReader.Token.END_OBJECT) {
            switch (reader.q(NAMES)) {
                case 0:
                    pathAnimation = parseKeyframes(reader, composition);
                    break;
                case 1:
                    // A string here is not parsed as an animation: reader.s() is called and
                    // hasExpressions is set, leaving xAnimation unchanged; the y branch does the
                    // same.
                    if (reader.m() == JsonReader.Token.STRING) {
                        reader.s();
                        hasExpressions = true;
                    } else {
                        xAnimation = ShapeParserUtils.parseFloat(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.m() == JsonReader.Token.STRING) {
                        reader.s();
                        hasExpressions = true;
                    } else {
                        yAnimation = ShapeParserUtils.parseFloat(reader, composition);
                    }
                    break;
                default:
                    reader.r();
                    reader.s();
            }
        }
        reader.e();

        // The message is passed to composition.a once after all fields are read, however many
        // strings were seen.
        if (hasExpressions) {
            composition.a("Lottie doesn't support expressions.");
        }

        // Split x and y are discarded when the combined path was present; otherwise either may be
        // null inside the SplitPositionValue.
        if (pathAnimation != null) {
            return pathAnimation;
        }
        return new SplitPositionValue(xAnimation, yAnimation);
    }
}
