/*
 * Parses a point of two numbers, with or without a surrounding array, into a ScaleXY scaled by
 * perc.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;

public class PointAdapter implements Parser<ScaleXY> {
    public static final PointAdapter INSTANCE = new PointAdapter();

    @Override
    public ScaleXY parse(JsonReader reader, float perc) throws IOException {
        boolean multiplyValue = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (multiplyValue)
            reader.beginArray();

        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Numbers after the first two are skipped, so the reader ends up at the array's close.
        while (reader.hasNext()) {
            reader.skipValue();
        }

        if (multiplyValue)
            reader.endArray();

        // Each number is divided by 100 and multiplied by perc, so [50, 200] with perc 1 gives 0.5
        // and 2.0.
        return new ScaleXY(x / 100f * perc, y / 100f * perc);
    }
}
