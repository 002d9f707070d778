/*
 * Singleton parser that reads one JSON object of text-document properties into a DocumentData. It
 * scans the keys in a loop and fills one local for each matched index 0 to 10 of the eleven-entry
 * OPTIONS table. Keys that match nothing fall to the default branch, and properties never seen
 * keep their starting values.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements ValueParser<DocumentData> {
  public static final DocumentDataParser instance = new DocumentDataParser();

  private static final JsonReader.a OPTIONS = JsonReader.a.a("", "", "", "", "", "", "", "", "", "", "");

  private DocumentDataParser() {}

  @Override public DocumentData parse(JsonReader reader, float scale) throws IOException {
    // Defaults for absent keys are null text and font, CENTER justification, stroke drawn over
    // fill, and zero for all numbers and colours.
    String text = null;
    String fontName = null;
    float size = 0;
    DocumentData.Justification justification = DocumentData.Justification.CENTER;
    int tracking = 0;
    float lineHeight = 0f;
    float baselineShift = 0f;
    int fillColor = 0;
    int strokeColor = 0;
    float strokeWidth = 0;
    boolean strokeOverFill = true;

    reader.c();
    while (reader.f()) {
      switch (reader.q(OPTIONS)) {
        case 0:
          text = reader.k();
          break;
        case 1:
          fontName = reader.k();
          break;
        case 2:
          size = (float) reader.h();
          break;
        case 3:
            int index = reader.i();
            // Indices below zero or above CENTER's ordinal fall back to CENTER, so values() is
            // never indexed out of range; e.g. -1 gives CENTER.
            justification = (index > DocumentData.Justification.CENTER.ordinal() || index < 0) ? DocumentData.Justification.CENTER : DocumentData.Justification.values()[index];
          break;
        case 4:
          tracking = reader.i();
          break;
        case 5:
          lineHeight = (float) reader.h();
          break;
        case 6:
          baselineShift = (float) reader.h();
          break;
        case 7:
          fillColor = JsonParseUtils.readColor(reader);
          break;
        case 8:
          strokeColor = JsonParseUtils.readColor(reader);
          break;
        case 9:
          strokeWidth = (float) reader.h();
          break;
        case 10:
          strokeOverFill = reader.g();
          break;
        default:
          reader.r();
          reader.s();
      }
    }
    reader.e();

    return new DocumentData(text,
        fontName,
        size,
        justification,
        tracking,
        lineHeight,
        baselineShift,
        fillColor,
        strokeColor,
        strokeWidth,
        strokeOverFill);
  }
}
