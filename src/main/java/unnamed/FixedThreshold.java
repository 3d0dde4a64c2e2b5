package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class FixedThreshold implements ThresholdConfig {
    public final float offset;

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
        // Offsets are compared with Dp.equalsImpl, and hashCode() uses the matching
        // Dp.hashCodeImpl.
        if (!Dp.equalsImpl(this.offset, ((FixedThreshold) obj).offset)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Dp.hashCodeImpl(this.offset);
    }

    @Override
    public String toString() {
        return "FixedThreshold(offset=" + Dp.toStringImpl(this.offset) + ")";
    }

    public FixedThreshold(float offset) {
        this.offset = offset;
    }

    @Override
    public float computeThreshold(Density density, float fromValue, float toValue) {
        Intrinsics.checkNotNullParameter(density, "<this>");
        // Moves the threshold from fromValue toward toValue by the offset converted to pixels. For
        // example, with fromValue 0, toValue -100 and an offset of 10px, the threshold is -10. If
        // the two values are equal, signum is 0 and fromValue is returned.
        return fromValue + (density.toPx(offset) * Math.signum(toValue - fromValue));
    }
}
