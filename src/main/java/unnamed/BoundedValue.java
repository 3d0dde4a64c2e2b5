/*
 * Holds two suppliers, a current value and a maximum, plus a circular flag. The class stores the
 * suppliers without calling them, so the numbers are read only when a caller invokes them.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BoundedValue {
   public final boolean circular;
   public final Function0<Float> maxValue;
   public final Function0<Float> value;

   /**
    * Throws on a null value or maxValue; circular is stored as given.
    */
   public BoundedValue(Function0<Float> value, Function0<Float> maxValue, boolean circular) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(maxValue, "maxValue");
      this.value = value;
      this.maxValue = maxValue;
      this.circular = circular;
   }

   public final Function0<Float> getMaxValue() {
      return this.maxValue;
   }

   public final boolean isCircular() {
      return this.circular;
   }

   public final Function0<Float> getValue() {
      return this.value;
   }
}
