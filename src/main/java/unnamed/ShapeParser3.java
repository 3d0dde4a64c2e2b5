/*
 * Reads one shape object from a JsonReader2 and builds an EllipseShape. The keys nm, p, s, hd and
 * d are matched by their index in NAMES and give the name, the position, a point value, the hidden
 * flag and the reversed flag. Keys that are absent leave the name, position and point null and
 * hidden false.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class ShapeParser3 {

  public static final JsonReader2.Keys NAMES = JsonReader2.Keys.of("nm", "p", "s", "hd", "d");

  public static EllipseShape parseShape(
      JsonReader2 reader, ItemResult ItemResult, int d)
      throws IOException {
    // The caller's d sets the reversed flag first; a d key in the JSON overrides it, again true
    // only when the value equals 3.
    boolean isReversed = d == 3;
    String name = null;
    PositionValue<PointF, PointF> position = null;
    PointValue shapePathAnimatableValue = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = PositionParser.parse(reader, ItemResult);
          break;
        case 2:
          shapePathAnimatableValue = ValueParser.parsePoint(reader, ItemResult);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        case 4:
          isReversed = reader.nextInt() == 3;
          break;
        // Unknown keys are skipped together with their values so the reader stays in step.
        default:
          reader.skipName();
          reader.skipValue();
      }

    }

    return new EllipseShape(name, position, shapePathAnimatableValue, isReversed, hidden);
  }
}
