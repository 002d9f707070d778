/*
 * Reads one animatable property from a Lottie JSON stream into a list of keyframes, then links
 * each keyframe to the one after it. If a string stands in place of the property object, it is
 * reported to the composition as unsupported and an empty list is returned. An array whose first
 * element is a number becomes one static keyframe, any other array becomes one keyframe per
 * element, and any other value becomes one static keyframe.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class KeyframesParser {

  /**
   * Has a single entry, so a match returns index 0 and every other key falls to the default
   * branch, which passes over it.
   */
  static JsonReader.Options namesSelector = JsonReader.Options.of("");

  private KeyframesParser() {
  }

  static <T> List<Keyframe<T>> parseKeyframes(
      JsonReader reader,
      LottieComposition composition,
      float scale,
      ValueParser<T> valueParser,
      boolean multiDimensional)
      throws IOException {
    List<Keyframe<T>> keyframes = new ArrayList<>();

    if (reader.m() == JsonReader.Token.STRING) {
      composition.a("Lottie doesn't support expressions.");
      return keyframes;
    }
    reader.c();
    while (reader.f()) {
      switch (reader.q(namesSelector)) {
        case 0:
          if (reader.m() == JsonReader.Token.BEGIN_ARRAY) {
            reader.b();
            if (reader.m() == JsonReader.Token.NUMBER) {
              // For properties in which the static value is an array of numbers.
              keyframes.add(KeyframeValueParser.parse(reader, composition, scale, valueParser, false,
                  multiDimensional));
            } else {
              // Each element is parsed as an animated keyframe, as the true argument shows, unlike
              // the two static cases.
              while (reader.f()) {
                keyframes.add(KeyframeValueParser.parse(reader, composition,scale, valueParser, true,
                    multiDimensional));
              }
            }
            reader.d();
          } else {
            keyframes.add(KeyframeValueParser.parse(reader, composition, scale, valueParser, false,
                multiDimensional));
          }
          break;
        default:
          reader.s();
      }
    }
    reader.e();
    // Linking runs after the whole property has been read, because each keyframe needs its
    // successor's start.
    linkKeyframes(keyframes);
    return keyframes;
  }

  /**
   * Jsons only have a start frame.
   * Compute the end frame from the next frame's start frame.
   */
  public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframes) {
    // Each keyframe ends where the next one starts; for example, start frames 0, 10 and 25 give
    // the spans 0–10 and 10–25.
    for (int i = 0; i < keyframes.size() - 1; i++) {
      Keyframe<T> keyframe0 = keyframes.get(i);
      Keyframe<T> keyframe1 = keyframes.get(i + 1);
      keyframe0.endFrame = keyframe1.startFrame;
      // A successor's start value is copied only into a missing end value. A PathKeyframe then
      // rebuilds its path because its end value has changed.
      if (keyframe0.endValue == null && keyframe1.startValue != null) {
        keyframe0.endValue = keyframe1.startValue;
        if (keyframe0 instanceof PathKeyframe) {
          ((PathKeyframe) keyframe0).createPath();
        }
      }
    }
    // On an empty list this get throws IndexOutOfBoundsException, so callers must pass at least
    // one keyframe.
    Keyframe<T> lastKeyframe = keyframes.get(keyframes.size() - 1);
    // A lone keyframe is always kept. For example, with three keyframes where the last has no
    // start value, the list shrinks to two.
    if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
      // The only purpose the last keyframe has is to provide the end frame of the previous
      // keyframe.
      keyframes.remove(lastKeyframe);
    }
  }
}
