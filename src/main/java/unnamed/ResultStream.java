/*
 * Holder for an optional result. Absent is a shared singleton meaning no value, and Present wraps
 * one value, which may itself be null, with equality based on that value.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultStream<T> {
   public ResultStream() {
   }

   /**
    * The marker argument is never read. Subclasses pass null only to reach this constructor.
    */
   public ResultStream(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Absent extends ResultStream {
      /**
       * Absent keeps Object's identity equals, so checks for no value compare against this
       * INSTANCE.
       */
      public static final ResultStream.Absent INSTANCE = new ResultStream.Absent();

      public Absent() {
         super(null);
      }
   }

   public static final class Present<T> extends ResultStream<T> {
      public final T value;

      public Present(T value) {
         super(null);
         this.value = value;
      }

      public final T getValue() {
         return this.value;
      }

      /**
       * Two Present objects are equal when their values match under Intrinsics.areEqual, so two
       * Present(null) are equal. The type parameter plays no part, so Present("a") equals
       * Present("a") whatever T each was built with.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ResultStream.Present)) {
            return false;
         } else {
            ResultStream.Present that = (ResultStream.Present) other;
            return Intrinsics.areEqual(this.value, that.value);
         }
      }

      @Override
      public int hashCode() {
         return this.value == null ? 0 : this.value.hashCode();
      }

      @Override
      public String toString() {
         return "Present(value=" + this.value + ")";
      }
   }
}
