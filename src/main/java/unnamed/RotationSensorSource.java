package unnamed;

/**
 * The device-rotation source OrbitTouchListener listens to (media3's spherical OrientationListener, which is
 * package-private in the served library). Only the listener interface its users implement.
 */
public final class RotationSensorSource {
    private RotationSensorSource() {
    }

    /** Receives the device rotation matrix and the roll angle in radians. */
    public interface RotationListener {
        void onRotationChanged(float[] matrix, float angle);
    }
}
