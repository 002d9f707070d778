/*
 * Turns one shape-content object into a content model by finding its type string and dispatching
 * on it to a shape-specific parser such as ShapeGroupParser or PolystarShapeParser. The scan for
 * the type stops as soon as the type is read. An integer met earlier in that scan is kept as ix
 * and passed only to the el branch. An object with no type gives null, and so does an unknown
 * type, after a warning.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Helper class to parse a single shape content object from a JsonReader.
 */
class ShapeContentParser2 {
    private static final JsonReader.a NAMES = JsonReader.a.a("", "");

    private ShapeContentParser2() {
    }

    @Nullable
    static com.airbnb.lottie.model.content.c parse(JsonReader reader, com.airbnb.lottie.g composition)
            throws IOException {
        // Read only up to the type key; the parser chosen by the type reads the rest of the object.
        String type = null;
        // This default is used when the integer does not come before the type, since the scan ends
        // at the type and never reads later entries.
        int ix = 2;
        reader.c();
        typeLoop:
        while (reader.f()) {
            switch (reader.q(NAMES)) {
                case 0:
                    type = reader.k();
                    break typeLoop;
                case 1:
                    ix = reader.i();
                    break;
                default:
                    reader.r();
                    reader.s();
            }
        }
        // Returns at once, skipping the trailing loop and call at the end of the method.
        if (type == null) {
            return null;
        }
        com.airbnb.lottie.model.content.c content = null;
        switch (type) {
            case "gr":
                content = ShapeGroupParser.parse(reader, composition);
                break;
            case "st":
                content = ShapeStrokeParser.parse(reader, composition);
                break;
            case "gs":
                content = GradientStrokeParser.parse(reader, composition);
                break;
            case "fl":
                content = ShapeFillParser.parse(reader, composition);
                break;
            case "gf":
                content = GradientFillParser.parse(reader, composition);
                break;
            case "tr":
                // tr goes to LayerParser.parseLayer, not to a shape parser.
                content = LayerParser.parseLayer(reader, composition);
                break;
            case "sh":
                content = ShapePathParser.parse(reader, composition);
                break;
            case "el":
                content = ShapeContentParser.parseShapeContent(reader, composition, ix);
                break;
            case "rc":
                content = RectangleShapeParser.parse(reader, composition);
                break;
            case "tm":
                content = ShapeTrimPathParser.parse(reader, composition);
                break;
            case "sr":
                content = PolystarShapeParser.parse(reader, composition);
                break;
            case "mm":
                content = MergePathsParser.parse(reader);
                composition.a("Animation contains merge paths. Merge paths are only " +
                        "supported on KitKat+ and must be manually enabled by calling " +
                        "enableMergePathsForKitKatAndAbove().");
                break;
            case "rp":
                content = RepeaterParser.parse(reader, composition);
                break;
            default:
                // content stays null and is returned after the trailing loop like any other
                // result.
                LogUtil.warning("Unknown shape type " + type);
        }
        while (reader.f()) {
            reader.s();
        }
        reader.e();
        return content;
    }
}
