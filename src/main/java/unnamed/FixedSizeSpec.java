/*
 * Compose duration-based animation spec whose only state is an int, passed to VectorizedSnapSpec
 * as its delay in milliseconds, so animations built from it jump to the target value after that
 * delay instead of interpolating.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.animation.core.VectorizedSnapSpec;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class FixedSizeSpec<T> implements DurationBasedAnimationSpec<T> {
   public final int size;

   @Override
   public boolean equals(Object other) {
      // Equality and hashCode both use only size, so specs with equal size are interchangeable.
      return other instanceof FixedSizeSpec && ((FixedSizeSpec)other).size == this.size;
   }

   @Override
   public int hashCode() {
      return this.size;
   }

   @Override
   public <V extends AnimationVector> VectorizedDurationBasedAnimationSpec<V> vectorize(TwoWayConverter<T, V> converter) {
      Intrinsics.checkNotNullParameter(converter, "converter");
      return new VectorizedSnapSpec<>(this.size);
   }

   public FixedSizeSpec(int size) {
      super();
      this.size = size;
   }

   public FixedSizeSpec(int size, int mask, DefaultConstructorMarker marker) {
      // Bit 0 of mask replaces size with 0: (50, 1, null) yields size 0, while (50, 0, null) keeps
      // 50.
      this((mask & 1) != 0 ? 0 : size);
   }

   public FixedSizeSpec() {
      this(0, 1, null);
   }
}
