/*
 * Static readers that build PointF points, floats and opaque colors from Lottie's streaming
 * JsonReader. readPoint peeks at the next token and dispatches to a reader for bare numbers, an
 * array or an {x, y} object, and each reader multiplies both coordinates by scale. Extra entries
 * are skipped so the reader ends up past the value it handled. The bare-number reader is the
 * exception: it leaves the enclosing array's end for its caller, which readPointList relies on.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PointJsonParser {
    /**
     * selectName returns 0 for "x", 1 for "y" and -1 for any other name.
     */
    public static final JsonReader.Options AXIS_KEYS = JsonReader.Options.of("x", "y");

    public static PointF readPointFromArray(JsonReader reader, float scale) throws IOException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Entries after the first two, such as a third coordinate, are skipped. For example, [10,
        // 20, 5] with scale 2 gives (20, 40).
        while (reader.peek() != JsonReader.Token.END_ARRAY) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }

    /**
     * Expects the reader to be already inside an array. It reads two numbers and skips the rest
     * but does not consume END_ARRAY.
     */
    public static PointF readPointFromNumbers(JsonReader reader, float scale) throws IOException {
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    public static PointF readPointFromObject(JsonReader reader, float scale) throws IOException {
        reader.beginObject();
        // A missing key leaves its coordinate at 0: {"x": 3} with scale 2 gives (6, 0).
        float x = 0f;
        float y = 0f;

        while (reader.hasNext()) {
            switch (reader.selectName(AXIS_KEYS)) {
                case 0:
                    x = readFloat(reader);
                    break;
                case 1:
                    y = readFloat(reader);
                    break;
                default:
                    // An unmatched name is not consumed by selectName, so the name and then its
                    // value are both skipped.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new PointF(x * scale, y * scale);
    }

    public static int readColor(JsonReader reader) throws IOException {
        reader.beginArray();
        // Channels are fractions from 0 to 1 scaled to 255 and truncated, so 0.5 becomes 127.
        // Alpha is fixed at 255 and any fourth entry is skipped.
        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);
        while(reader.hasNext()){
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    public static PointF readPoint(JsonReader reader, float scale) throws IOException {
        // peek does not consume, so the chosen reader still sees the opening token or first
        // number.
        switch (reader.peek()) {
            case NUMBER:
                return readPointFromNumbers(reader, scale);
            case BEGIN_ARRAY:
                return readPointFromArray(reader, scale);
            case BEGIN_OBJECT:
                return readPointFromObject(reader, scale);
            default:
                // Strings, booleans, nulls and other tokens are rejected.
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    public static List<PointF> readPointList(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // Each inner array is opened here, so readPoint sees NUMBER and reads two numbers, leaving
        // END_ARRAY for the endArray below. [[1,2],[3,4]] with scale 1 gives (1,2) and (3,4).
        while (reader.peek()==JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(readPoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    /**
     * Accepts a bare number or an array whose first element is used, so [0.5, 9] gives 0.5.
     */
    public static float readFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float)reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                float val = (float)reader.nextDouble();
                while(reader.hasNext()){
                    reader.skipValue();
                }
                reader.endArray();
                return val;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
