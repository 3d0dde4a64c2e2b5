/*
 * Reads a shape-fill JSON object into a ShapeFill2, matching keys by index in NAMES for name,
 * color, opacity, fill-enabled flag, fill rule and hidden flag. Unknown keys are skipped. A
 * missing opacity becomes a constant 100. parse calls neither beginObject nor endObject, so the
 * reader must already be inside the object and the caller closes it.
 */
package unnamed;

import android.graphics.Path;

import java.io.IOException;
import java.util.Collections;

public class ShapeFillParser {

    public static final JsonReader.Options NAMES = JsonReader.Options.of(
            "nm", // 0
            "c", // 1
            "o", // 2
            "fillEnabled", // 3
            "r", // 4
            "hd"); // 5

    public static ShapeFill2 parse(
            JsonReader reader, ItemResult composition) throws IOException {
        String name = null;
        // color stays null when "c" is absent and reaches ShapeFill2 as null; only opacity gets a
        // default.
        IntegerKeyframeAnimation2 color = null;
        IntegerKeyframeAnimator opacity = null;
        boolean fillEnabled = false;
        int fillType = 1;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = KeyframeParsers.parseScaleKeyframes(reader, composition);
                    break;
                case 2:
                    opacity = KeyframeParsers.parseShapeKeyframes(reader, composition);
                    break;
                case 3:
                    fillEnabled = reader.nextBoolean();
                    break;
                case 4:
                    fillType = reader.nextInt();
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        if (opacity == null) {
            // A single keyframe holding 100 gives a constant opacity value when "o" is missing.
            opacity = new IntegerKeyframeAnimator(Collections.singletonList(new Keyframe<>(100)));
        }

        // Only 1 selects WINDING; any other value, including 0 or 2, selects EVEN_ODD.
        Path.FillType type = fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;

        return new ShapeFill2(name, fillEnabled, type, color, opacity, hidden);
    }
}
