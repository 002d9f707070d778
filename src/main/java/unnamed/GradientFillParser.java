/*
 * Builds a Lottie gradient-fill content object of type e from a JsonReader. It loops over the
 * current object's fields, stores each recognised one in a local, then fills in defaults. Nested
 * color data is read in a sub-loop so that the count read there can be passed to
 * ShapeParserUtils.parseGradientColor. Opacity and the start and end points are parsed by
 * ShapeParserUtils helpers together with the composition.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

class GradientFillParser {
    /**
     * The position order in this selector fixes switch cases 0 to 7 below; COLOR_NAMES likewise
     * maps to the two cases of the nested loop.
     */
    private static final JsonReader.a NAMES = JsonReader.a.a("", "", "", "", "", "", "", "");
    private static final JsonReader.a COLOR_NAMES = JsonReader.a.a("", "");

    private GradientFillParser() {
    }

    static com.airbnb.lottie.model.content.e parse(JsonReader reader, com.airbnb.lottie.g composition) throws IOException {
        String name = null;
        GradientType gradientType = null;
        GradientColorValue gradientColor = null;
        IntKeyframeAnimator opacity = null;
        // WINDING is kept when the input gives no fill rule.
        Path.FillType fillType = Path.FillType.WINDING;
        PointKeyframeAnimation startPoint = null;
        PointKeyframeAnimation endPoint = null;
        boolean hidden = false;
        while (reader.f()) {
            switch (reader.q(NAMES)) {
                case 0:
                    name = reader.k();
                    break;
                case 1:
                    // Stays -1 if nested index 1 comes before index 0 in the input, in which case
                    // parseGradientColor receives -1 instead of the read count.
                    int count = -1;
                    reader.c();
                    while (reader.f()) {
                        int index = reader.q(COLOR_NAMES);
                        if (index != 0) {
                            if (index != 1) {
                                // Any nested result other than 0 or 1 goes through r and s, like
                                // the outer default branch.
                                reader.r();
                                reader.s();
                                continue;
                            }
                            gradientColor = ShapeParserUtils.parseGradientColor(reader, composition, count);
                            continue;
                        }
                        count = reader.i();
                    }
                    reader.e();
                    break;
                case 2:
                    opacity = ShapeParserUtils.parseInteger(reader, composition);
                    break;
                case 3:
                    // Only the value 1 yields LINEAR; every other integer, for example 0 or 2,
                    // yields RADIAL.
                    gradientType = reader.i() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = ShapeParserUtils.parsePoint(reader, composition);
                    break;
                case 5:
                    endPoint = ShapeParserUtils.parsePoint(reader, composition);
                    break;
                case 6:
                    // Only 1 maps to WINDING; any other value gives EVEN_ODD.
                    fillType = reader.i() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.g();
                    break;
                default:
                    reader.r();
                    reader.s();
                    break;
            }
        }
        // A missing opacity becomes a constant 100, held as a single keyframe.
        if (opacity == null) {
            opacity = new IntKeyframeAnimator(Collections.singletonList(new Keyframe<>(100)));
        }
        // gradientType, gradientColor and both points stay null when absent, and the two literal
        // nulls fill the constructor's remaining slots.
        return new com.airbnb.lottie.model.content.e(name, gradientType, fillType, gradientColor, opacity, startPoint, endPoint, null, null, hidden);
    }
}
