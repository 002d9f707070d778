package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses shape data (vertices, in and out tangents, closed flag) from JSON.
 */
public class ShapeDataParser implements ValueParser<ShapeData> {

    public final static ShapeDataParser INSTANCE = new ShapeDataParser();

    private static final JsonReader.Options POINTS_NAMES = JsonReader.Options.of("", "", "", "");

    private ShapeDataParser() {
    }

    @Override
    public ShapeData parse(JsonReader reader, float scale) throws IOException {

        // The shape object may be wrapped in an array
        boolean closed = false;

        JsonReader.Token token = reader.m();
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            reader.b();
        }

        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;

        reader.c();
        while (reader.f()) {
            switch (reader.q(POINTS_NAMES)) {
                case 0:
                    closed = reader.g();
                    break;
                case 1:
                    pointsArray = JsonParseUtils.readPoints(reader, scale);
                    break;
                case 2:
                    inTangents = JsonParseUtils.readPoints(reader, scale);
                    break;
                case 3:
                    outTangents = JsonParseUtils.readPoints(reader, scale);
                    break;
                default:
                    reader.r();
                    reader.s();
            }
        }
        reader.e();

        if (reader.m() == JsonReader.Token.END_ARRAY) {
            reader.d();
        }

        if (pointsArray == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        if (pointsArray.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }

        int length = pointsArray.size();
        PointF vertex = pointsArray.get(0);
        List<CubicCurveData> points = new ArrayList<>(length);
        for (int i = 1; i < length; i++) {
            PointF vertex2 = pointsArray.get(i);
            PointF prevOutTangent = outTangents.get(i - 1);
            PointF inTangent = inTangents.get(i);
            PointF cp1 = MiscUtils.addPoints(pointsArray.get(i - 1), prevOutTangent);
            PointF cp2 = MiscUtils.addPoints(vertex2, inTangent);

            points.add(new CubicCurveData(cp1, cp2, vertex2));
        }
        if (closed) {
            PointF vertex2 = pointsArray.get(0);
            PointF prevOutTangent = outTangents.get(length - 1);
            PointF inTangent = inTangents.get(0);
            PointF cp1 = MiscUtils.addPoints(pointsArray.get(length - 1), prevOutTangent);
            PointF cp2 = MiscUtils.addPoints(vertex2, inTangent);

            points.add(new CubicCurveData(cp1, cp2, vertex2));
        }

        return new ShapeData(vertex, closed, points);
    }
}
