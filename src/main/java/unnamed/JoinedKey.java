/*
 * Value key that pairs two objects for use in hash-based collections, with null-safe equality on
 * both parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JoinedKey {
   public final Object left;
   public final Object right;

   public JoinedKey(Object left, Object right) {
      this.left = left;
      this.right = right;
   }

   public final int hashPart(Object value) {
      // Enum constants hash by ordinal, a fixed number per constant, instead of by identity; null
      // hashes to 0.
      if (value instanceof Enum) {
         return ((Enum)value).ordinal();
      } else {
         return value == null ? 0 : value.hashCode();
      }
   }

   @Override
   public int hashCode() {
      // Example: a left ordinal of 2 and a null right give 2*31+0 = 62. Equal keys hash alike as
      // long as each part's equals and hashCode agree.
      return this.hashPart(this.left) * 31 + this.hashPart(this.right);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof JoinedKey)) {
         return false;
      } else {
         JoinedKey otherKey = (JoinedKey)other;
         if (!Intrinsics.areEqual(this.left, otherKey.left)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.right, otherKey.right);
         }
      }
   }

   @Override
   public String toString() {
      return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
   }
}
