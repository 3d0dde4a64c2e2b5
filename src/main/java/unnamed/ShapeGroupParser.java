/*
 * Reads one JSON object's fields into a ShapeDataSource: name, index, path keyframes and hidden
 * flag, matched by key through NAMES.
 */
package unnamed;

import java.io.IOException;

public class ShapeGroupParser {

    // Keys in order: name, index, shape keyframes, hidden.
    public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");

    /**
     * The reader must already be positioned inside the object, since this method calls neither
     * beginObject nor endObject.
     */
    public static ShapeDataSource parse(JsonReader reader, ItemResult composition) throws IOException {
        String name = null;
        int ind = 0;
        PathKeyframeAnimation2 animatableVectorValue = null;
        boolean hidden = false;
        // Absent keys keep their defaults: null name, index 0, null keyframes and not hidden.
        // Unrecognised keys are skipped, so extra fields do no harm.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    ind = reader.nextInt();
                    break;
                case 2:
                    animatableVectorValue = KeyframeParsers.parseVectorKeyframes(reader, composition);
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        return new ShapeDataSource(name, ind, animatableVectorValue, hidden);
    }
}
