/*
 * Samples a curve into two static 101-entry tables once, at class load, and answers fling queries
 * from them. getFlingResult maps a coefficient to an interpolated distance and slope, and
 * logDeceleration gives the logarithm of scaled speed over friction. INSTANCE is the shared
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FlingCurve {

    public static final FlingCurve INSTANCE = new FlingCurve();
    public static final float[] SPLINE_POSITIONS;
    public static final float[] SPLINE_VELOCITIES;

    public final double logDeceleration(float velocity, float friction) {
        // Computes ln(|velocity| * 0.35 / friction); for velocity 2000 and friction 0.7 that is
        // ln(1000), about 6.91. Zero velocity gives negative infinity.
        return Math.log((double) (Math.abs(velocity) * 0.35F) / friction);
    }

    public final FlingCurve.FlingResult getFlingResult(float velocityCoefficient) {
        float scale = 100;
        // Truncates to a sample index: 0.255 gives 25, and any coefficient of 1.0 or more lands in
        // the else branch. A coefficient far enough below zero would give a negative index outside
        // the tables.
        int index = (int) (scale * velocityCoefficient);
        float velocity;
        float distance;
        if (index < 100) {
            float t1 = index / scale;
            int nextIndex = index + 1;
            float[] positions = SPLINE_POSITIONS;
            float d1 = positions[index];
            // Slope of the segment from index to index + 1, whose spacing is 0.01. The distance
            // then moves along that slope by the remainder, so 0.255 gives positions[25] + 0.005 *
            // slope.
            velocity = (positions[nextIndex] - d1) / (nextIndex / scale - t1);
            distance = d1 + (velocityCoefficient - t1) * velocity;
        } else {
            distance = 1.0F;
            velocity = 0.0F;
        }

        return new FlingCurve.FlingResult(distance, velocity);
    }

    static {
        SPLINE_POSITIONS = new float[101];
        SPLINE_VELOCITIES = new float[101];
        BezierCurve.computeCurve(SPLINE_POSITIONS, SPLINE_VELOCITIES, 100);
    }

    public static final class FlingResult {
        public final float distanceCoefficient;
        public final float velocityCoefficient;

        public final float getDistanceCoefficient() {
            return distanceCoefficient;
        }

        public final float getVelocityCoefficient() {
            return velocityCoefficient;
        }

        public FlingResult(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof FlingCurve.FlingResult) {
                    FlingCurve.FlingResult other = (FlingCurve.FlingResult) o;
                    // Comparing boxed Floats uses Float.equals, which agrees with the
                    // floatToIntBits-based hashCode.
                    if (Intrinsics.areEqual((Float) this.distanceCoefficient, other.distanceCoefficient) && Intrinsics.areEqual((Float) this.velocityCoefficient, other.velocityCoefficient)) {
                        return true;
                    }

                    return false;
                }

                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(this.distanceCoefficient) * 31 + Float.floatToIntBits(this.velocityCoefficient);
        }

        @Override
        public String toString() {
            return "FlingResult(distanceCoefficient=" + this.distanceCoefficient + ", velocityCoefficient=" + this.velocityCoefficient + ")";
        }
    }
}
