/*
 * Reads a merge-paths shape object from a Lottie JSON stream. It walks the object's keys, takes
 * the name, mode id and hd flag, and builds a MergePaths. Absent keys leave name and mode null and
 * hd false.
 */
package unnamed;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeModifierParser {
  public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");

  public static MergePaths parse(JsonReader reader) throws IOException {
    String mn = null;
    MergePaths.MergePathsMode mode = null;
    boolean hd = false;

    // No beginObject or endObject is called here, so the caller must have entered the object and
    // closes it afterwards.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          mn = reader.nextString();
          break;
        case 1:
          // The integer id is converted to a merge mode by the library's lookup.
          mode = MergePaths.MergePathsMode.forId(reader.nextInt());
          break;
        case 2:
          hd = reader.nextBoolean();
          break;
        default:
          // An unknown key is skipped, name first and then its value.
          reader.skipName();
          reader.skipValue();
      }
    }

    return new MergePaths(mn, mode, hd);
  }
}
