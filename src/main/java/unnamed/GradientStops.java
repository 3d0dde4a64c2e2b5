/*
 * Stores a gradient as parallel arrays of stop positions and colors, and can overwrite itself with
 * a blend of two other gradients.
 */
package unnamed;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;

public class GradientStops {
    public final int[] colors;
    public final float[] stops;

    public GradientStops(float[] stops, int[] colors) {
        this.stops = stops;
        this.colors = colors;
    }

    public int[] getColors() {
        return this.colors;
    }

    public float[] getStops() {
        return this.stops;
    }

    public int colorCount() {
        return this.colors.length;
    }

    /**
     * Writes into this gradient's own arrays. Each stop is interpolated linearly and each color
     * with gamma correction, so fraction 0.5 puts every stop midway. Only the color counts of a
     * and b are compared; this gradient's arrays and the stop arrays must be at least that long.
     */
    public void interpolate(GradientStops a, GradientStops b, float fraction) {
        if (a.colors.length != b.colors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + a.colors.length
                    + " vs " + b.colors.length + ")");
        }
        for (int i = 0; i < a.colors.length; i++) {
            this.stops[i] = MiscUtils.lerp(a.stops[i], b.stops[i], fraction);
            this.colors[i] = GammaEvaluator.evaluate(fraction, a.colors[i], b.colors[i]);
        }
    }
}
