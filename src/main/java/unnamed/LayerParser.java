/*
 * Reads one stroke shape from a JSON object into a StrokeShape, taking its name, color, width,
 * opacity, line cap and join, miter limit, hidden flag and a list of dash entries. Each key is
 * matched by its index in PROPERTY_NAMES, and unknown keys are skipped. Entries in the "d" array
 * become the offset or the dash pattern, and a missing opacity falls back to a constant 100.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LayerParser {
    /**
     * selectName returns the key's position in these lists, and the switch cases below depend on
     * that order, so the keys must not be reordered without renumbering the cases.
     */
    public static final JsonValueReader.KeyOptions PROPERTY_NAMES = JsonValueReader.KeyOptions.of(new String[]{"nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d"});
    public static final JsonValueReader.KeyOptions GROUP_NAMES = JsonValueReader.KeyOptions.of(new String[]{"n", "v"});

    /**
     * The reader must already be inside the stroke object: the loop reads names until hasNext is
     * false and leaves ending the object to the caller.
     */
    public static StrokeShape parse(JsonValueReader reader, ItemResult composition) throws IOException {
        String name = null;
        FloatKeyframeAnimation offset = null;
        List<FloatKeyframeAnimation> dashPattern = new ArrayList<>();
        IntegerKeyframeAnimation2 color = null;
        IntegerKeyframeAnimator opacity = null;
        FloatKeyframeAnimation width = null;


        StrokeShape.LineCap capType = null;
        StrokeShape.LineJoin joinType = null;
        float miterLimit = 0f;
        boolean hidden = false;


        while (reader.hasNext()) {
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = KeyframeParsers.parseScaleKeyframes(reader, composition);
                    break;
                case 2:
                    width = KeyframeParsers.parsePointKeyframes(reader, composition);
                    break;
                case 3:
                    opacity = KeyframeParsers.parseShapeKeyframes(reader, composition);
                    break;
                case 4:
                    // The value is 1-based: 1 maps to the first LineCap constant, and 0 or a
                    // number past the last constant throws ArrayIndexOutOfBoundsException.
                    capType = StrokeShape.LineCap.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    joinType = StrokeShape.LineJoin.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                case 8:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        String n = null;
                        FloatKeyframeAnimation animation = null;

                        while (reader.hasNext()) {
                            switch (reader.selectName(GROUP_NAMES)) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    animation = KeyframeParsers.parsePointKeyframes(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();

                        // An entry without an "n" key leaves n null, and a switch on a null String
                        // throws NullPointerException; names other than o, d and g are ignored.
                        switch (n) {
                            case "o":
                                offset = animation;
                                break;
                            case "d":
                            case "g":
                                composition.setHasDashPattern(true);
                                dashPattern.add(animation);
                                break;
                        }

                    }
                    reader.endArray();
                    // A single dash value is repeated so the pattern has two entries, as [a]
                    // becomes [a, a], with both slots holding the same animation.
                    if (dashPattern.size() == 1) {
                        dashPattern.add(dashPattern.get(0));
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }


        if (opacity == null) {
            opacity = new IntegerKeyframeAnimator(Collections.singletonList(new ValueKeyframe<>(100)));
        }


        // Absent keys leave name, offset, color, width, capType and joinType null, miterLimit 0
        // and hidden false.
        return new StrokeShape(name, offset, dashPattern, color, opacity, width, capType, joinType, miterLimit, hidden);
    }


}
