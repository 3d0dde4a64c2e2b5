/*
 * Computes a PointF between a keyframe's start and end points, with a separate progress for each
 * axis. A callback that returns a non-null value overrides the result. Otherwise the result is
 * written into one reused PointF.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class v82 extends r82<PointF> {
    public final PointF i;

    public v82(List<md2<PointF>> list){
        super(list);
        this.i = new PointF();
    }

    @Override
    public PointF i(md2<PointF> keyframe, float progress) {
        // The single progress value is used for both axes.
        return j(keyframe, progress, progress, progress);
    }

    @Override
    public PointF j(md2<PointF> keyframe, float progress, float xProgress, float yProgress) {
        Object endValue;
        PointF value;
        PointF startPoint = (PointF) keyframe.b;
        if (startPoint == null || (endValue = keyframe.c) == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF endPoint = (PointF) endValue;
        KeyframeValueCallback<PointF> callback = this.e;
        // A non-null callback result is returned as is. A null result falls back to linear
        // interpolation.
        if (callback != null && (value = (PointF) callback.computeValue(keyframe.g, keyframe.h, startPoint, endPoint, progress, e(), f())) != null) {
            return value;
        }
        // Each call overwrites this shared point, so a caller that keeps a result must copy it
        // before the next call.
        PointF point = this.i;
        float startX = startPoint.x;
        // For example, start x 10, end x 30 and xProgress 0.25 give 10 + 0.25 * 20 = 15.
        float newX = startX + (xProgress * (endPoint.x - startX));
        float startY = startPoint.y;
        point.set(newX, startY + (yProgress * (endPoint.y - startY)));
        return this.i;
    }
}
