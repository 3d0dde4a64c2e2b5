package unnamed;

import java.io.IOException;

public class RequestParser {

    /**
     * The position of each name in this list is the case number of the switch in parse.
     */
    public static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

    public static ConfigurableRequest parse(JsonReader reader , ItemResult itemResult) throws IOException {
        String request = null;
        FloatKeyframeAnimation color = null;
        FloatKeyframeAnimation offset = null;
        Config transform = null;
        boolean isReversed = false;
        // Reads the fields of one object in any order. Fields that never appear keep null or
        // false.
        while (reader.m()) {
            // Repeated keys overwrite the earlier value, so the last one wins.
            switch (reader.K(FIELD_NAMES)) {
                case 0:
                    request = reader.y();
                    break;
                case 1:
                    color = AnimationParser.parseAnimation(reader, itemResult, false);
                    break;
                case 2:
                    offset = AnimationParser.parseAnimation(reader, itemResult, false);
                    break;
                case 3:
                    transform = ConfigParser.parseConfig(reader, itemResult);
                    break;
                case 4:
                    isReversed = reader.n();
                    break;
                default:
                    // unknown field: skip its value
                    reader.Q();
            }
        }

        return new ConfigurableRequest(request, color, offset, transform, isReversed);
    }
}
