/*
 * A keyframe animation that places a point along each keyframe's path according to the keyframe
 * progress. A value callback, when set and returning non-null, takes precedence. One PointF and
 * one float array are reused across calls, so callers get the same mutable point every time.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointAnimator extends BaseKeyframeAnimation<PointF> {
    public final PointF point = new PointF();
    public final float[] pos = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();

    public PathKeyframe lastKeyframe;

    public PathPointAnimator(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        // Every keyframe must be a PathKeyframe; any other kind throws ClassCastException here.
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.getPath();

        if (path == null) {
            // A keyframe without a path falls back to its start value and never touches the path
            // measure.
            return keyframe.startValue;
        }

        if (valueCallback != null) {
            PointF value = valueCallback.getValueInternal(
              pathKeyframe.startFrame,
              pathKeyframe.endFrame,
              pathKeyframe.startValue,
              pathKeyframe.endValue,
              getLinearCurrentKeyframeProgress(),
              keyframeProgress,
              getProgress()
            );
            // A callback that returns null does not stop the path lookup; the code falls through
            // to it.
            if (value != null) {
                return value;
            }
        }

        // setPath measures the path again, so it runs only when the keyframe changes. lastKeyframe
        // remembers which path is loaded. false means open paths are not closed.
        if (lastKeyframe != pathKeyframe) {
            pathMeasure.setPath(path, false);
            lastKeyframe = pathKeyframe;
        }

        PathMeasure pathMeasure = this.pathMeasure;
        // Progress is scaled to a distance along the path. For example, a length of 200 and
        // progress 0.25 gives 50. Passing null for the tangent fills only pos.
        pathMeasure.getPosTan(keyframeProgress * pathMeasure.getLength(), pos, null);
        point.set(pos[0], pos[1]);
        // Returns the shared point, which the next call overwrites.
        return point;
    }
}
