/*
 * Immutable pair whose slots may hold Absent.INSTANCE to mean "no value", which is distinct from
 * null. hasFirst and hasSecond compare by identity against that sentinel, so a slot holding null
 * counts as present. The with methods return a new pair with one slot replaced and the other slot
 * kept.
 */
package unnamed;

import unnamed.ResultStream.Absent;

public final class OptionalPair {
   public final Object first;
   public final Object second;

   public OptionalPair() {
      // Both slots start absent; new OptionalPair("a") gives hasFirst true and hasSecond false.
      this(Absent.INSTANCE, Absent.INSTANCE);
   }

   public OptionalPair(Object first) {
      this(first, Absent.INSTANCE);
   }

   public OptionalPair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   public final boolean hasSecond() {
      boolean result;
      if (this.second != Absent.INSTANCE) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean hasFirst() {
      boolean result;
      if (this.first != Absent.INSTANCE) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final Object getSecond() {
      return this.second;
   }

   public final Object getFirst() {
      return this.first;
   }

   /**
    * Returns a new pair instead of changing this one, so shared pairs stay unchanged.
    */
   public final OptionalPair withSecond(Object second) {
      return new OptionalPair(this.first, second);
   }

   public final OptionalPair withFirst(Object first) {
      return new OptionalPair(first, this.second);
   }
}
