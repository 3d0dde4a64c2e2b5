/*
 * Reads one JSON object into a Lottie Font, matching keys by their index in FONT_FIELD_NAMES and
 * skipping any other key along with its value.
 */
package unnamed;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FontParser {

    /**
     * The order here fixes the indices selectName returns: fFamily 0, fName 1, fStyle 2, ascent 3.
     * Any reordering must be matched in the switch.
     */
    public static final JsonReader.Options FONT_FIELD_NAMES = JsonReader.Options.of(
            "fFamily", "fName", "fStyle", "ascent");

    public static Font parse(JsonReader reader) throws IOException {
        // A missing key leaves its default: null for the three strings and 0 for ascent; a
        // repeated key keeps its last value.
        String family = null;
        String name = null;
        String style = null;
        float ascent = 0.0f;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(FONT_FIELD_NAMES)) {
                case 0:
                    family = reader.nextString();
                    break;
                case 1:
                    name = reader.nextString();
                    break;
                case 2:
                    style = reader.nextString();
                    break;
                case 3:
                    ascent = (float) reader.nextDouble();
                    break;
                default:
                    // Any key outside the options falls here; skipName and then skipValue drop the
                    // whole pair so that the loop stays aligned on the next name.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        return new Font(family, name, style, ascent);
    }
}
