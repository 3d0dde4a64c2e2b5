package com.zomato.photofilters.geometry;

/**
 * Stands in for the image-filters library's BezierSpline (not served here): turns the control
 * points of a tone curve into a 256-entry lookup table. The curve is a natural cubic spline
 * through the points (sorted by x), flat before the first point and after the last, and its
 * values are clamped to 0..255.
 */
public final class BezierSpline {

    private BezierSpline() {
    }

    public static int[] curveGenerator(Point[] points) {
        int[] lut = new int[256];
        int n = points.length;
        if (n == 0) {
            for (int i = 0; i < 256; i++) {
                lut[i] = i;
            }
            return lut;
        }
        double[] x = new double[n];
        double[] y = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = points[i].x;
            y[i] = points[i].y;
        }
        // Second derivatives of the natural spline (zero at both ends), by the tridiagonal sweep.
        double[] m = new double[n];
        double[] u = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double sig = (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
            double p = sig * m[i - 1] + 2.0;
            m[i] = (sig - 1.0) / p;
            double d = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            u[i] = (6.0 * d / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
        }
        for (int i = n - 2; i >= 0; i--) {
            m[i] = m[i] * m[i + 1] + u[i];
        }
        int segment = 0;
        for (int level = 0; level < 256; level++) {
            double value;
            if (n == 1 || level <= x[0]) {
                value = y[0];
            } else if (level >= x[n - 1]) {
                value = y[n - 1];
            } else {
                while (level > x[segment + 1]) {
                    segment++;
                }
                double h = x[segment + 1] - x[segment];
                double a = (x[segment + 1] - level) / h;
                double b = (level - x[segment]) / h;
                value = a * y[segment] + b * y[segment + 1]
                        + ((a * a * a - a) * m[segment] + (b * b * b - b) * m[segment + 1]) * h * h / 6.0;
            }
            lut[level] = (int) Math.max(0, Math.min(255, Math.round(value)));
        }
        return lut;
    }
}
