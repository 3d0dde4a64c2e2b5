package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The threshold lies a fixed fraction of the way from one value to the other. For example,
 * fraction 0.25 from 0 to 100 gives 25.
 */
public final class FractionalThreshold implements ThresholdFunction {
    public final float fraction;

    public FractionalThreshold(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public float calculate(DrawScope drawScope, float from, float to) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
        return MathUtils.lerp(from, to, this.fraction);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FractionalThreshold)) {
            return false;
        }
        return Intrinsics.areEqual(this.fraction, ((FractionalThreshold) obj).fraction);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.fraction);
    }

    @Override
    public String toString() {
        return "FractionalThreshold(fraction=" + this.fraction + ')';
    }
}
