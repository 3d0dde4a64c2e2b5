/*
 * Computes a swipe threshold a fixed density-scaled distance from the start value, toward the
 * target value. Value semantics come from the offset alone: equality, hashing and the Dp-style
 * text form all use it, with NaN printed as unspecified.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class FixedThreshold implements ThresholdConfig {
    public final float offset;

    /**
     * Delegates to the primary constructor; the marker argument is ignored.
     */
    public FixedThreshold(float f, DefaultConstructorMarker defaultConstructorMarker) {
        this(f);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedThreshold)) {
            return false;
        }
        // Offsets are compared as Dp values are (Float.compare), and hashCode() uses the matching
        // Float.hashCode.
        if (Float.compare(this.offset, ((FixedThreshold) obj).offset) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.offset);
    }

    @Override
    public String toString() {
        return "FixedThreshold(offset=" + (Float.isNaN(this.offset) ? "Dp.Unspecified" : this.offset + ".dp") + ")";
    }

    public FixedThreshold(float offset) {
        this.offset = offset;
    }

    @Override
    public float computeThreshold(Density density, float fromValue, float toValue) {
        Intrinsics.checkNotNullParameter(density, "<this>");
        // The sign of toValue minus fromValue picks the direction, so the threshold always lies
        // toward the target. Example: density 2, offset 56, from 0, to 300 gives 0 + 112 × 1 =
        // 112; from 300 to 0 gives 188; equal values give signum 0, returning fromValue.
        return fromValue + ((density.getDensity() * offset) * Math.signum(toValue - fromValue));
    }
}
