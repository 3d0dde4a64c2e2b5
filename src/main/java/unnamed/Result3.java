/*
 * Stores either a success value or a Failure wrapping a Throwable, both in one Object field. The
 * static *Impl methods work on the raw value, so callers can test, print, compare and hash it
 * without a Result3 wrapper. The instance methods delegate to them with the stored value. A value
 * counts as a failure exactly when it is a Result3.Failure.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result3<T> implements Serializable {
   public final Object value;
   public static final Companion Companion = new Companion();

   public Result3(Object value) {
      this.value = value;
   }

   public static <T> Object getValueImpl(Object value) {
      return value;
   }

   @Override
   public String toString() {
      return valueToStringImpl(this.value);
   }

   public static String valueToStringImpl(Object value) {
      // Example: value 5 prints "Success(5)", and a Failure prints "Failure(" followed by its
      // throwable and ")".
      return value instanceof Result3.Failure ? value.toString() : "Success(" + value + ')';
   }

   public static boolean equalsImpl0(Object value, Object other) {
      // Compares the raw value with the other wrapper's unboxed value, so a Result3 never equals a
      // bare value.
      if (!(other instanceof Result3)) {
         return false;
      } else {
         return Intrinsics.areEqual(value, ((Result3) other).unboxImpl());
      }
   }

   @Override
   public boolean equals(Object other) {
      return equalsImpl0(this.value, other);
   }

   public static final Result3 boxImpl(Object value) {
      return new Result3<>(value);
   }

   @Override
   public int hashCode() {
      return hashCodeImpl(this.value);
   }

   public static int hashCodeImpl(Object value) {
      // A null success value hashes to 0.
      return value == null ? 0 : value.hashCode();
   }

   public static final boolean isSuccessImpl(Object value) {
      // A null value counts as a success.
      return !(value instanceof Result3.Failure);
   }

   public static final boolean isFailureImpl(Object value) {
      return value instanceof Result3.Failure;
   }

   /**
    * Gives the Failure's throwable, or null for any success value, including null.
    */
   public static final Throwable exceptionOrNullImpl(Object value) {
      Throwable exception;
      if (value instanceof Result3.Failure) {
         Result3.Failure failure = (Result3.Failure) value;
         exception = failure.throwable;
      } else {
         exception = null;
      }

      return exception;
   }

   public final Object unboxImpl() {
      return this.value;
   }

   public static final class Failure implements Serializable {
      public final Throwable throwable;

      @Override
      public boolean equals(Object other) {
         return other instanceof Result3.Failure && Intrinsics.areEqual(this.throwable, ((Result3.Failure) other).throwable);
      }

      @Override
      public int hashCode() {
         return this.throwable.hashCode();
      }

      @Override
      public String toString() {
         return "Failure(" + this.throwable + ')';
      }

      public Failure(Throwable exception) {
         this.throwable = exception;
      }
   }

   public static final class Companion {
      public Companion() {
      }
   }
}
