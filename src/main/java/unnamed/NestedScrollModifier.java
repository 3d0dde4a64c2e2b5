package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public interface NestedScrollModifier extends Modifier.c {
   az c();

   dz g0();

   /**
    * Static default bodies: each checks its arguments for null, then forwards unchanged to the
    * matching Modifier.c.a method.
    */
   public static final class DefaultImpls {
      public static boolean a(NestedScrollModifier $this, Function1<? super Modifier.c, Boolean> predicate) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(predicate, "predicate");
         return Modifier.c.a.a($this, predicate);
      }

      public static <R> R b(NestedScrollModifier $this, R initial, Function2<? super R, ? super Modifier.c, ? extends R> operation) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(operation, "operation");
         return Modifier.c.a.b($this, initial, operation);
      }

      /**
       * Unlike b, the operation here receives the element before the accumulator.
       */
      public static <R> R c(NestedScrollModifier $this, R initial, Function2<? super Modifier.c, ? super R, ? extends R> operation) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(operation, "operation");
         return Modifier.c.a.c($this, initial, operation);
      }

      public static Modifier d(NestedScrollModifier $this, Modifier other) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(other, "other");
         return Modifier.c.a.d($this, other);
      }
   }
}
