/*
 * Lottie point keyframe that also holds a Path from its start point to its end point, curved by
 * the wrapped keyframe's pathCp1 and pathCp2. The constructor copies the wrapped keyframe into the
 * superclass, then builds the path.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.Path;
import android.graphics.PointF;

public class PathKeyframe extends Keyframe<PointF> {

    public Path path;

    public final Keyframe<PointF> keyframe;

    public PathKeyframe(LottieComposition itemResult, Keyframe<PointF> keyframe) {
        super(itemResult, keyframe.startValue, keyframe.endValue, keyframe.interpolator,
                keyframe.xInterpolator, keyframe.yInterpolator,
                keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        updatePath();
    }

    public void updatePath() {
        boolean endEqualsStart = endValue != null && startValue != null &&
                startValue.equals(endValue.x, endValue.y);
        // If either end is null or both ends are the same point, path keeps its current value.
        // That value is null right after construction, so getPath may return null.
        if (startValue == null || endValue == null || endEqualsStart) {
            return;
        }
        PointF endPoint = endValue;
        PointF startPoint = startValue;
        path = Utils.createPath(startPoint, endPoint, keyframe.pathCp1, keyframe.pathCp2);
    }

    public Path getPath() {
        return path;
    }
}
