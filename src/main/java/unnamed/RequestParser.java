/*
 * Reads one repeater entry of a Lottie animation from a JsonReader into a Repeater.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RequestParser {

    /**
     * The position of each name is the index selectName returns, so case 0 reads "nm", case 1 "c",
     * case 2 "o", case 3 "tr" and case 4 "hd". Reordering this list changes which field fills
     * which argument.
     */
    public static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

    /**
     * The reader must already be inside the object: the loop reads names until hasNext is false
     * and neither opens nor closes the object, leaving that to the caller.
     */
    public static Repeater parse(JsonReader reader , LottieComposition itemResult) throws IOException {
        String request = null;
        AnimatableFloatValue color = null;
        AnimatableFloatValue offset = null;
        AnimatableTransform transform = null;
        boolean isReversed = false;
        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    request = reader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParser.parseFloat(reader, itemResult, false);
                    break;
                case 2:
                    offset = AnimatableValueParser.parseFloat(reader, itemResult, false);
                    break;
                case 3:
                    transform = AnimatableTransformParser.parse(reader, itemResult);
                    break;
                case 4:
                    isReversed = reader.nextBoolean();
                    break;
                default:
                    // unknown field: skip its value
                    reader.skipValue();
            }
        }

        // Fields absent from the JSON stay null, or false for isReversed, and are passed that way.
        return new Repeater(request, color, offset, transform, isReversed);
    }
}
