/*
 * Builds a Float Animatable from a start value and a visibility threshold, with a second entry
 * point that can fall back to a default threshold.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;

public final class FloatPairs {
    public static final Animatable<Float, AnimationVector1D> createFloatPair(float value, float threshold) {
         return new Animatable<Float, AnimationVector1D>(value, VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), threshold, "Animatable");
    }

    public static Animatable createFloatPair$default(float value, float threshold, int mask, Object marker) {
        // Bit 2 of mask selects the default 0.01 threshold: mask 2 ignores the given threshold,
        // mask 0 keeps it.
        return createFloatPair(value, (mask & 2) != 0 ? 0.01F : threshold);
    }
}
