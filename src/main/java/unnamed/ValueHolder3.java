/*
 * Mutable single-slot box for any Object, null included; the value can be read and replaced at any
 * time.
 */
package unnamed;

public final class ValueHolder3 {
   public Object value;

   public ValueHolder3(Object value) {
      this.value = value;
   }

   public final Object getValue() {
      return this.value;
   }

   public final void setValue(Object value) {
      this.value = value;
   }
}
