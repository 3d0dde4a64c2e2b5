/*
 * Fills two lookup tables from two fixed cubic curves that are 0 at parameter 0 and 1 at parameter
 * 1. For each step i/numPoints it bisects for the parameter where one curve reaches that step and
 * stores the other curve's value there: xValues inverts the first curve, yValues the second. Both
 * arrays need at least numPoints + 1 entries.
 */
package unnamed;

public final class BezierCurve {
    public static final void computeCurve(float[] xValues, float[] yValues, int numPoints) {
        computeCurveTable(xValues, yValues, numPoints);
    }

    public static final void computeCurveTable(float[] xValues, float[] yValues, int numPoints) {
        if (numPoints > 0) {
            /* lower bisection bounds are kept between samples, since progress only grows */
            float xMin = 0.0F;
            float yMin = 0.0F;
            int i = 0;
            samples:
            while (true) {
                int next = i + 1;
                // Target progress for sample i; with numPoints = 4 the targets are 0, 0.25, 0.5
                // and 0.75, and index 4 is filled after the loop.
                float xCurrent = (float) i / numPoints;
                float xMax = 1.0F;
                while (true) {
                    /* bisection for t with curve(t) = xCurrent on the first curve */
                    float t = (xMax - xMin) / 2.0F + xMin;
                    float u = 1.0F - t;
                    float m = t * 3.0F * u;
                    float t3 = t * t * t;
                    float x = (u * 0.175F + t * 0.35000002F) * m + t3;
                    // Bisection stops once the curve value is within 1e-05 of the target; the
                    // float difference is compared as a double.
                    if (Math.abs(x - xCurrent) < 1e-05) {
                        xValues[i] = m * (u * 0.5F + t) + t3;
                        float yMax = 1.0F;
                        while (true) {
                            /* bisection for s with curve(s) = xCurrent on the second curve */
                            float s = (yMax - yMin) / 2.0F + yMin;
                            float d = 1.0F - s;
                            float n = s * 3.0F * d;
                            float s3 = s * s * s;
                            float y = (d * 0.5F + s) * n + s3;
                            if (Math.abs(y - xCurrent) < 1e-05) {
                                // Value of the first curve at parameter s, so yValues mirrors
                                // xValues with the two curves' roles swapped.
                                yValues[i] = n * (d * 0.175F + s * 0.35000002F) + s3;
                                if (next >= numPoints) {
                                    break samples;
                                }
                                i = next;
                                continue samples;
                            }
                            if (y > xCurrent) {
                                yMax = s;
                            } else {
                                yMin = s;
                            }
                        }
                    }
                    if (x > xCurrent) {
                        xMax = t;
                        continue;
                    }
                    xMin = t;
                }
            }
        }

        // Both curves equal 1 at parameter 1, so the final entries are set directly without a
        // search.
        yValues[numPoints] = 1.0F;
        xValues[numPoints] = yValues[numPoints];
    }
}
