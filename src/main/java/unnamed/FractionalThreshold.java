/*
 * Places a threshold a fixed fraction of the way from one value to another, and treats two
 * instances as equal when their fractions are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.util.MathHelpersKt;

public final class FractionalThreshold implements ThresholdConfig {
    public final float fraction;

    public FractionalThreshold(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public float computeThreshold(Density drawScope, float from, float to) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
        // Linear interpolation: from 100 to 200 with fraction 0.25 gives 125; the density is only
        // null-checked and takes no part in the result.
        return MathHelpersKt.lerp(from, to, this.fraction);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FractionalThreshold)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and keeps 0.0 apart from -0.0, which agrees
        // with floatToIntBits in hashCode, so equal objects hash alike.
        return Float.compare(this.fraction, ((FractionalThreshold) obj).fraction) == 0;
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
