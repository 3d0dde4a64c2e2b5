/*
 * Keyframe animation for a ScaleXY value. getValue first lets e.b supply a value. If that gives
 * null, it interpolates both components between the keyframe's start and end values into one
 * shared instance, which is returned on every call.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation<ScaleXY> {
    /**
     * Reused on every call, so a caller that keeps a value must copy it before the next getValue.
     */
    public final ScaleXY result = new ScaleXY();

    public ShapeKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    /*
     * A value from the callback wins; otherwise both components are interpolated
     * into the shared result instance.
     */
    @Override
    public ScaleXY getValue(Keyframe<ScaleXY> keyframe, float keyframeProgress) {
        // Both the start and the end value are required. A keyframe missing either one throws
        // IllegalStateException.
        if (keyframe.b != null && keyframe.c != null) {
            ScaleXY shapeData = keyframe.b;
            ScaleXY shapeData2 = keyframe.c;
            if (e != null) {
                ScaleXY path;
                if (     (path =  e.b(keyframe.g, keyframe.h, shapeData, shapeData2, keyframeProgress, e(), f())) != null) {
                    return path;
                }
            }
            // Each component is passed to lerp separately with the same progress.
            result.d(MathUtils2.lerp(shapeData.b(), shapeData2.b(), keyframeProgress), MathUtils2.lerp(shapeData.c(), shapeData2.c(), keyframeProgress));

            return result;
        } else {
            throw new IllegalStateException("Missing values for keyframe.");
        }
    }
}
