package unnamed;

import java.io.IOException;

public class FontParser {

    public static final JsonReader.Options FONT_FIELD_NAMES = JsonReader.Options.of(
            "fFamily", "fName", "fStyle", "ascent");

    /**
     * Reads one font object. Absent fields stay null, and ascent stays 0.
     */
    public static Font parse(JsonReader reader) throws IOException {
        String family = null;
        String name = null;
        String style = null;
        float ascent = 0.0f;

        reader.g();
        while (reader.m()) {
            // Case numbers follow the order of FONT_FIELD_NAMES, so keep the two in step when
            // either changes.
            switch (reader.K(FONT_FIELD_NAMES)) {
                case 0:
                    family = reader.y();
                    break;
                case 1:
                    name = reader.y();
                    break;
                case 2:
                    style = reader.y();
                    break;
                case 3:
                    ascent = (float) reader.nextDouble();
                    break;
                // Any other key is skipped rather than rejected.
                default:
                    reader.M();
                    reader.Q();
            }
        }
        reader.k();

        return new Font(family, name, style, ascent);
    }
}
