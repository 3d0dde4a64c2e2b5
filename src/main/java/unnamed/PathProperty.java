/*
 * Float animation property that moves a target along a Path. Each set treats the value as a
 * fraction of the path's length and forwards the matching point to the wrapped PointF property,
 * while get returns the last fraction set.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathProperty<T> extends Property<T, Float> {
    public float fraction;
    public final float[] pointBuffer;
    public final PointF position;
    public final PathMeasure pathMeasure;
    public final float pathLength;
    public final Property<T, PointF> xyProperty;

    public PathProperty(Property<T, PointF> xyProperty, Path path) {
        super(Float.class, xyProperty.getName());
        this.pointBuffer = new float[2];
        this.position = new PointF();
        this.xyProperty = xyProperty;
        this.pathMeasure = new PathMeasure(path, false);
        this.pathLength = this.pathMeasure.getLength();
    }

    @Override
    public Float get(T object) {
        return this.fraction;
    }

    @Override
    public void set(T object, Float fraction) {
        final float fraction1;
        this.fraction = fraction1 = fraction;
        // The fraction becomes a distance along the path: for example, a length of 200 and a
        // fraction of 0.25 give 50. The x and y values land in pointBuffer, and the tangent is not
        // requested.
        this.pathMeasure.getPosTan(this.pathLength * fraction1, this.pointBuffer, null);
        this.position.x = this.pointBuffer[0];
        this.position.y = this.pointBuffer[1];
        // The same PointF instance is handed over on every call and overwritten each time.
        this.xyProperty.set(object, this.position);
    }
}
