/*
 * Parses one stroke object from Lottie JSON into a ShapeStroke. It reads fields in any order,
 * matching each name against a fixed options table. The dashes array is turned into an offset plus
 * a dash pattern. Fields that never appear keep their defaults, and opacity gets a constant
 * fallback.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ShapeStrokeParser {

    /**
     * The index selectName returns from these options picks the switch case. Reordering the names
     * would change which field each case parses.
     */
    private static final JsonReader.Options STROKE_FIELD_NAMES = JsonReader.Options.of("", "", "", "", "", "", "", "", "");
    private static final JsonReader.Options DASH_FIELD_NAMES = JsonReader.Options.of("", "");

    private ShapeStrokeParser() {
    }

    static ShapeStroke parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableFloat offset = null;
        // Starts empty, so a stroke with no dashes gets an empty list rather than null.
        List<AnimatableFloat> lineDashPattern = new ArrayList<>();
        IntegerKeyframeAnimator color = null;
        IntKeyframeAnimator opacity = null;
        AnimatableFloat strokeWidth = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        float miterLimit = 0f;
        boolean hidden = false;

        while (reader.hasNext()) {
            // Fields not in the options go to the default branch and are skipped.
            switch (reader.selectName(STROKE_FIELD_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = ShapeParserUtils.parseColor(reader, composition);
                    break;
                case 2:
                    strokeWidth = ShapeParserUtils.parseFloat(reader, composition);
                    break;
                case 3:
                    opacity = ShapeParserUtils.parseInteger(reader, composition);
                    break;
                case 4:
                    // The JSON value is 1-based. For example, 1 selects the first enum constant
                    // and 2 the second. A value of 0, or one above the number of constants, throws
                    // ArrayIndexOutOfBoundsException.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                case 8:
                    // Each element is an object holding a name and a value. The name decides where
                    // the value goes.
                    reader.beginArray(); // dashes array
                    while (reader.hasNext()) {
                        reader.beginObject(); // dash
                        String n = null;
                        AnimatableFloat val = null;
                        while (reader.hasNext()) {
                            int dashesIndex = reader.selectName(DASH_FIELD_NAMES);
                            switch (dashesIndex) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    val = ShapeParserUtils.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        // A dash with no name field leaves n null, and switching on a null String
                        // throws NullPointerException.
                        switch (n) {
                            // "o" sets the offset. "d" and "g" both append to the pattern and mark
                            // the composition as having dashes. Any other name is dropped.
                            case "o":
                                offset = val;
                                break;
                            case "d":
                            case "g":
                                composition.setHasDashPattern(true);
                                lineDashPattern.add(val);
                                break;
                        }
                    }
                    reader.endArray();
                    // For example, a single entry 4 becomes 4, 4. Two or more entries are kept as
                    // read, and an empty list stays empty.
                    if (lineDashPattern.size() == 1) {
                        // If there is only 1 value then it is assumed to be equal parts on and off.
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }

        // A stroke with no opacity field gets one fixed keyframe of 100.
        if (opacity == null) {
            opacity = new IntKeyframeAnimator(Collections.singletonList(new Keyframe<>(100)));
        }

        // Fields absent from the JSON are passed as null, with miterLimit 0 and hidden false.
        return new ShapeStroke(name, offset, lineDashPattern, color, opacity, strokeWidth, capType, joinType, miterLimit, hidden);
    }
}
