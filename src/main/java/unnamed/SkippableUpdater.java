/*
 * Equality, hash code and text form for a wrapper around a single Compose Composer. Each instance
 * override passes the stored composer to the matching static method, so the boxed and bare forms
 * give the same results.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;

// Inline value class: the static *Impl methods work on the unboxed composer.
public final class SkippableUpdater<T> {
   public final Composer composer;

   /**
    * Returns its argument after the null check; no object is created, because the bare composer is
    * the unboxed value.
    */
   public static <T> Composer constructorImpl(Composer composer) {
      Intrinsics.checkNotNullParameter(composer, "composer");
      return composer;
   }

   public static final SkippableUpdater boxImpl(Composer composer) {
      return new SkippableUpdater<>(composer);
   }

   /**
    * True only for another SkippableUpdater whose composer is equal. A bare Composer argument
    * compares as false.
    */
   public static boolean equalsImpl(Composer composer, Object other) {
      if (other instanceof SkippableUpdater) {
         return Intrinsics.areEqual(composer, ((SkippableUpdater)other).unboxImpl());
      } else {
         return false;
      }
   }

   public static int hashCodeImpl(Composer composer) {
      return composer.hashCode();
   }

   public static String toStringImpl(Composer composer) {
      return "SkippableUpdater(composer=" + composer + ')';
   }

   public final Composer unboxImpl() {
      return this.composer;
   }

   @Override
   public boolean equals(Object other) {
      return equalsImpl(this.composer, other);
   }

   @Override
   public int hashCode() {
      return hashCodeImpl(this.composer);
   }

   @Override
   public String toString() {
      return toStringImpl(this.composer);
   }

   /**
    * Skips the null check that constructorImpl performs; boxImpl reaches this constructor
    * directly.
    */
   public SkippableUpdater(Composer composer) {
      this.composer = composer;
   }
}
