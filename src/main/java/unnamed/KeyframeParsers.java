/*
 * Static entry points that read a keyframed property from JSON and wrap the resulting keyframe
 * list in a matching animation type. Each delegates to KeyframeListParser.parseKeyframes with a
 * value parser and a scale factor. The overload without a scale uses 1.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class KeyframeParsers {
    public static <T> List<Keyframe<T>> parseList(JsonReader reader, float scale, ItemResult composition, Parser<T> valueParser) throws IOException {
        // Passes false as the last flag; parsePathKeyframes is the only method in this class that
        // passes true.
        return KeyframeListParser.parseKeyframes(reader, composition, scale, valueParser, false);
    }

    public static <T> List<Keyframe<T>> parseList(JsonReader reader, ItemResult composition, Parser<T> valueParser) throws IOException {
        return KeyframeListParser.parseKeyframes(reader, composition, 1.0f, valueParser, false);
    }

    public static IntegerKeyframeAnimation2 parseScaleKeyframes(JsonReader reader, ItemResult composition) throws IOException {
        return new IntegerKeyframeAnimation2(parseList(reader, composition, ColorTypeAdapter.INSTANCE));
    }

    public static ItemSource parseTextKeyframes(JsonReader reader, ItemResult composition) throws IOException {
        return new ItemSource(parseList(reader, composition, DocumentDataParser.INSTANCE));
    }

    public static FloatKeyframeAnimation parsePointKeyframes(JsonReader reader, ItemResult composition) throws IOException {
        // Delegates with ensureZeroToOne set to true, so values get the MotionPathUtils scale.
        return parseCenteredPointKeyframes(reader, composition, true);
    }

    public static FloatKeyframeAnimation parseCenteredPointKeyframes(JsonReader reader, ItemResult composition, boolean ensureZeroToOne) throws IOException {
        // When ensureZeroToOne is false, the values keep a scale of 1.
        return new FloatKeyframeAnimation(parseList(reader, ensureZeroToOne ? MotionPathUtils.getScale() : 1.0f, composition, ScaleParser.INSTANCE));
    }

    public static ColorKeyframeAnimation parseIntKeyframes(JsonReader reader, ItemResult composition, int stops) throws IOException {
        // A new ColorStopParser is built on each call because the stop count is an argument.
        return new ColorKeyframeAnimation(parseList(reader, composition, new ColorStopParser(stops)));
    }

    public static IntegerKeyframeAnimator parseShapeKeyframes(JsonReader reader, ItemResult composition) throws IOException {
        return new IntegerKeyframeAnimator(parseList(reader, composition, ShapeDataParser.INSTANCE));
    }

    public static PointKeyframeAnimation parsePathKeyframes(JsonReader reader, ItemResult composition) throws IOException {
        // Calls parseKeyframes directly so it can pass true as the last flag, using the same scale
        // as point keyframes.
        return new PointKeyframeAnimation(KeyframeListParser.parseKeyframes(reader, composition, MotionPathUtils.getScale(), PointFParser.INSTANCE, true));
    }

    public static RectKeyframeAnimation parseRectKeyframes(JsonReader reader, ItemResult composition) throws IOException {
        return new RectKeyframeAnimation(parseList(reader, composition, PointAdapter.INSTANCE));
    }

    public static PathKeyframeAnimation2 parseVectorKeyframes(JsonReader reader, ItemResult composition) throws IOException {
        // Uses the scaled overload, like the point parsers, rather than a scale of 1.
        return new PathKeyframeAnimation2(parseList(reader, MotionPathUtils.getScale(), composition, PathParser.INSTANCE));
    }
}
