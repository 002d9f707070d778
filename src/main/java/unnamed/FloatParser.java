/*
 * Singleton parser that reads one JSON number and multiplies it by the given scale; for example,
 * 2.5 with scale 2 gives 5.0.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Parse a JSON value as a float.
 */
public class FloatParser implements ValueParser<Float> {
  public static final FloatParser instance = new FloatParser();

  private FloatParser() {}

  @Override public Float parse(JsonReader reader, float scale) throws IOException {
    return JsonParseUtils.readFloat(reader) * scale;
  }
}
