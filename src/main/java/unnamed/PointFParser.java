/*
 * Reads one point from Lottie JSON and multiplies both coordinates by scale. Arrays and objects go
 * to PointJsonParser.readPoint. A bare number is taken as x then y inside an already open array,
 * and the rest of that array is skipped. Example: remaining values 3, 4, 9 at scale 2 give (6, 8).
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements Parser<PointF> {

  public static final PointFParser INSTANCE = new PointFParser();

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    JsonReader.Token token = reader.peek();
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      return PointJsonParser.readPoint(reader, scale);
    }
    if (token == JsonReader.Token.BEGIN_OBJECT) {
      return PointJsonParser.readPoint(reader, scale);
    }

    if (token == JsonReader.Token.NUMBER) {
      PointF point =
          new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    }

    throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
  }
}
