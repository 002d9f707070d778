/*
 * Builds a Lottie content object of type b from the current JSON object. It reads a name, a
 * split-path position, a point size and two flags, and passes every other key to two reader calls
 * so the loop can continue.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeContentParser {

  /**
   * The order of these names sets the indexes 0 to 4 that the switch in parseShapeContent matches
   * on.
   */
  private static final JsonReader.a FIELD_NAMES = JsonReader.a.a("", "", "", "", "");

  private ShapeContentParser() {
  }

  /**
   * Reads the shape's name, position, size and two flags from the current JSON object.
   */
  static com.airbnb.lottie.model.content.b parseShapeContent(JsonReader reader,
      com.airbnb.lottie.g composition, int expFlag) throws IOException {
    // expFlag sets the starting value of hidden. A key at index 4 overrides it, for example
    // reader.i() returning 3 makes hidden true.
    boolean hidden = expFlag == 3;
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    PointKeyframeAnimation size = null;
    boolean reversed = false;

    while (reader.f()) {
      switch (reader.q(FIELD_NAMES)) {
        case 0:
          name = reader.k();
          break;
        case 1:
          position = AnimatablePathValueParser.parseSplitPath(reader, composition);
          break;
        case 2:
          size = ShapeParserUtils.parsePoint(reader, composition);
          break;
        case 3:
          reversed = reader.g();
          break;
        case 4:
          hidden = reader.i() == 3;
          break;
        default:
          // Any index outside 0 to 4 goes to these two reader calls.
          reader.r();
          reader.s();
      }
    }

    // Keys missing from the JSON leave name, position and size null and reversed false.
    return new com.airbnb.lottie.model.content.b(name, position, size, hidden, reversed);
  }
}
