/*
 * Float helpers: a fixed exponent computed from two logarithms, and a force that scales mass and
 * rate by two constants.
 */
package unnamed;

public final class PhysicsUtils {

    /**
     * Evaluates to about 2.358.
     */
    public static final float FRICTION_EXPONENT = (float) (Math.log(0.78d) / Math.log(0.9d));

    private static final float G_FORCE = 386.0878f;
    private static final float THRUST_SCALE = 160f;

    public static final float computeForce(float rate, float mass) {
        return computeThrust(rate, mass);
    }

    public static final float getFrictionExponent() {
        return FRICTION_EXPONENT;
    }

    public static final float computeThrust(float rate, float mass) {
        return mass * G_FORCE * THRUST_SCALE * rate;
    }
}
