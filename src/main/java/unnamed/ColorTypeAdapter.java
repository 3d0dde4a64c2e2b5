/*
 * Parses a color written as three or four numbers, with or without a surrounding array, into a
 * packed ARGB int.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import android.graphics.Color;

import java.io.IOException;

public class ColorTypeAdapter implements Parser<Integer> {
    public static final ColorTypeAdapter INSTANCE = new ColorTypeAdapter();

    @Override
    public Integer parse(JsonReader reader, float perc) throws IOException {
        boolean multiplyValue = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (multiplyValue) {
            reader.beginArray();
        }

        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        double a = 1.0d;
        if (reader.peek() == JsonReader.Token.NUMBER) {
            a = reader.nextDouble();
        }

        if (multiplyValue) {
            reader.endArray();
        }

        // When r, g and b are all at most 1 they are read as fractions and scaled to 0-255, and
        // alpha is scaled only if it too is at most 1. For example, [1, 0.5, 0] gives 255, 127.5
        // and 0, and the int cast truncates 127.5 to 127.
        if (r <= 1.0d && g <= 1.0d && b <= 1.0d) {
            r *= 255.0d;
            g *= 255.0d;
            b *= 255.0d;
            if (a <= 1.0d) {
                a *= 255.0d;
            }

        }

        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
