/*
 * Treats a corner radius as one long holding two float bit patterns. Static helpers unpack x and
 * y, compare, hash and format the value, and Companion exposes the Zero constant.
 */
package unnamed;

import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.GeometryUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FloatCompanionObject;

public final class CornerRadius {

    public static final Companion Companion = new Companion(null);
    public static final long Zero = CornerRadiusKt.CornerRadius(0.0F, 0.0F);

    public static final long getZero() {
        return Zero;
    }

    // x is kept in the high 32 bits, y in the low 32 bits, both as float bit patterns.
    public static final float getX(long value) {
        FloatCompanionObject floatTypeInfo = FloatCompanionObject.INSTANCE;
        // The shift is arithmetic, but the int cast keeps only the low 32 bits, so sign extension
        // never reaches the float.
        return Float.intBitsToFloat((int) (value >> 32));
    }

    public static final float getY(long value) {
        FloatCompanionObject floatTypeInfo = FloatCompanionObject.INSTANCE;
        return Float.intBitsToFloat((int) (value & 0xffffffffL));
    }

    /**
     * Uses float ==, so a NaN x never equals y and prints as elliptical even when both halves hold
     * the same bits.
     */
    public static String describe(long value) {
        if (getX(value) == getY(value)) {
            return "CornerRadius.circular(" + GeometryUtilsKt.toStringAsFixed(getX(value), 1) + ")";
        }
        return "CornerRadius.elliptical(" + GeometryUtilsKt.toStringAsFixed(getX(value), 1) + ", " + GeometryUtilsKt.toStringAsFixed(getY(value), 1) + ")";
    }

    public static long create(long value) {
        return value;
    }

    /**
     * Compares raw bits, so radii of 0.0 and -0.0 differ while identical NaN patterns compare
     * equal.
     */
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static int hashCodeOf(long value) {
        return Long.hashCode(value);
    }

    public static final class Companion {

        public Companion() {
        }

        public final long getZero() {
            return CornerRadius.getZero();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
