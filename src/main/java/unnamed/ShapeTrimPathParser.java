/*
 * Reads one trim-path object from a Lottie JSON stream and builds a ShapeTrimPath from it. Field
 * names are matched by position in NAMES: indexes 0 to 2 fill the three animatable floats in
 * constructor order, 3 the name, 4 the type via forId and 5 the boolean flag. Any other name is
 * skipped. Fields absent from the JSON stay null or false.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeTrimPathParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "", "");

    private ShapeTrimPathParser() {
    }

    static ShapeTrimPath parse(JsonReader jsonReader, com.airbnb.lottie.g composition) throws IOException {
        ShapeTrimPath.Type type = null;
        String str = null;
        AnimatableFloat animatableFloat = null;
        AnimatableFloat animatableFloat2 = null;
        AnimatableFloat animatableFloat3 = null;
        boolean z = false;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(NAMES);
            if (index == 0) {
                animatableFloat = ShapeParserUtils.parseFloat(jsonReader, composition, false);
            } else if (index == 1) {
                animatableFloat2 = ShapeParserUtils.parseFloat(jsonReader, composition, false);
            } else if (index == 2) {
                animatableFloat3 = ShapeParserUtils.parseFloat(jsonReader, composition, false);
            } else if (index == 3) {
                str = jsonReader.nextString();
            } else if (index == 4) {
                type = ShapeTrimPath.Type.forId(jsonReader.nextInt());
            } else if (index != 5) {
                jsonReader.skipValue();
            } else {
                z = jsonReader.nextBoolean();
            }
        }
        return new ShapeTrimPath(str, type, animatableFloat, animatableFloat2, animatableFloat3, z);
    }
}
