/*
 * Pairs a text label with a function-typed action that returns a Boolean, as an immutable value
 * whose equality, hash and string form all come from those two fields.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityAction<T extends Function<? extends Boolean>> {
   public final String label;
   public final T action;

   public AccessibilityAction(String label, T action) {
      this.label = label;
      this.action = action;
   }

   public final T getAction() {
      return this.action;
   }

   public final String getLabel() {
      return this.label;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccessibilityAction)) {
         return false;
      } else {
         AccessibilityAction that = (AccessibilityAction)other;
         // Intrinsics.areEqual treats two nulls as equal, so neither label nor action has to be
         // set for equality to work.
         if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.action, that.action);
         }
      }
   }

   @Override
   public int hashCode() {
      // A null field counts as 0; the result is labelHash * 31 + actionHash, so a null label with
      // an action hashing to 5 gives 0 * 31 + 5 = 5.
      Object value = this.label;
      int actionHash = 0;
      int labelHash;
      if (value != null) {
         labelHash = value.hashCode();
      } else {
         labelHash = 0;
      }

      int result = labelHash * 31;
      value = this.action;
      if (value != null) {
         actionHash = value.hashCode();
      }

      return result + actionHash;
   }

   @Override
   public String toString() {
      return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
   }
}
