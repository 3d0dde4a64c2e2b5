/*
 * Animation spec holding a width, a height and a target value. vectorize builds a
 * VectorizedSpringSpec from the width and height plus the value converted through the given
 * converter. Equality and hashing cover all three fields.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedSpringSpec;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class SizedValue<T> implements AnimationSpec<T> {

    public final float width;

    public final float height;

    public final T value;

    public SizedValue() {
        // Mask 7 sets bits 1, 2 and 4, so every argument takes its default: width 1.0, height
        // 1500.0, value null.
        this(0, 0, null, 7, null);
    }

    public SizedValue(float width, float height, T value) {
        this.width = width;
        this.height = height;
        this.value = value;
    }

    // Each set bit of mask replaces an argument with its default: 1 -> width 1.0, 2 -> height 1500.0, 4 -> value null.
    public SizedValue(float width, float height, Object value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1.0F : width, (mask & 2) != 0 ? 1500.0F : height, (T) ((mask & 4) != 0 ? null : value));
    }

    @Override
    public <V extends AnimationVector> VectorizedSpringSpec<V> vectorize(TwoWayConverter<T, V> converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        // Each call builds a new spec, with the value converted by the converter passed to that
        // call.
        return new VectorizedSpringSpec<>(width, height, SpecConversions.toVector(converter, value));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizedValue
            && ((SizedValue<?>) other).width == width
            && ((SizedValue<?>) other).height == height
            && Intrinsics.areEqual(((SizedValue<?>) other).value, value);
    }

    @Override
    public int hashCode() {
        // The hash folds in value first, then the bit patterns of width and height, multiplying by
        // 31 at each step.
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + Float.floatToIntBits(width);
        result = 31 * result + Float.floatToIntBits(height);
        return result;
    }
}
