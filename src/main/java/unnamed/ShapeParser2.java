/*
 * Reads blur effects from Lottie JSON. parseShapes walks the fields of an object the caller has
 * already entered and descends into the "ef" array, parsing each entry with parseShape. Any other
 * field is skipped. Of all entries that yield an effect the last one is returned, or null if none
 * does.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.BlurEffect;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeParser2 {

    /**
     * Key indexes follow declaration order: "ty" is 0 and "v" is 1, matching the cases in
     * parseShape.
     */
    public static final JsonReader.Options TYPE_KEY = JsonReader.Options.of("ty", "v");
    public static final JsonReader.Options EFFECT_KEY = JsonReader.Options.of("ef");

    public static BlurEffect parseShapes(JsonReader reader, LottieComposition composition) throws IOException {
        BlurEffect lastShape = null;
        while (reader.hasNext()) {
            switch (reader.selectName(EFFECT_KEY)) {
                case 0:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BlurEffect shape = parseShape(reader, composition);
                        if (shape != null) {
                            lastShape = shape;
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return lastShape;
    }

    public static BlurEffect parseShape(JsonReader reader, LottieComposition composition) throws IOException {
        BlurEffect shape = null;
        reader.beginObject();

        // only an entry whose type is 0 has its value parsed
        boolean hd = false;

        while (reader.hasNext()) {
            switch (reader.selectName(TYPE_KEY)) {
                case 0:
                    hd = reader.nextInt() == 0;
                    break;
                case 1:
                    // ty must come before v within the entry. For {"ty":0,"v":…} the value is
                    // parsed, but for {"v":…,"ty":0} hd is still false when v is read, so v is
                    // skipped and the result stays null.
                    if (hd) {
                        shape = new BlurEffect(AnimatableValueParser.parseFloat(reader, composition));
                    } else {
                        reader.skipValue();
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();
        return shape;
    }
}
