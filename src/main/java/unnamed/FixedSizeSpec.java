package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class FixedSizeSpec<T> implements TransformingSource<T> {
   public final int size;

   @Override
   public boolean equals(Object other) {
      // Equality and hash both depend only on size.
      return other instanceof FixedSizeSpec && ((FixedSizeSpec)other).size == this.size;
   }

   @Override
   public int hashCode() {
      return this.size;
   }

   @Override
   public <V extends FloatBuffer> Observable2<V> transform(Transformer2<T, V> converter) {
      Intrinsics.checkNotNullParameter(converter, "converter");
      // The converter is not used. The result depends only on size.
      return new DurationSpec<>(this.size);
   }

   public FixedSizeSpec(int size) {
      super();
      this.size = size;
   }

   /**
    * If bit 1 of the mask is set, the size argument is ignored and 0 is used.
    */
   public FixedSizeSpec(int size, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0 : size);
   }

   public FixedSizeSpec() {
      this(0, 1, null);
   }
}
