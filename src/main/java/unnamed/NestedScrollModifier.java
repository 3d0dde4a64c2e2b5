package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface NestedScrollModifier extends fs.c {
   az c();

   dz g0();

   /**
    * Static default bodies: each checks its arguments for null, then forwards unchanged to the
    * matching fs.c.a method.
    */
   public static final class DefaultImpls {
      public static boolean a(NestedScrollModifier $this, ppd<? super fs.c, Boolean> predicate) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(predicate, "predicate");
         return fs.c.a.a($this, predicate);
      }

      public static <R> R b(NestedScrollModifier $this, R initial, tpd<? super R, ? super fs.c, ? extends R> operation) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(operation, "operation");
         return fs.c.a.b($this, initial, operation);
      }

      /**
       * Unlike b, the operation here receives the element before the accumulator.
       */
      public static <R> R c(NestedScrollModifier $this, R initial, tpd<? super fs.c, ? super R, ? extends R> operation) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(operation, "operation");
         return fs.c.a.c($this, initial, operation);
      }

      public static fs d(NestedScrollModifier $this, fs other) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(other, "other");
         return fs.c.a.d($this, other);
      }
   }
}
