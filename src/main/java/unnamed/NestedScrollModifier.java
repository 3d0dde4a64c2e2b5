package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public interface NestedScrollModifier extends Modifier.Element {
   NestedScrollConnection c();

   NestedScrollDispatcher g0();

   /**
    * Static default bodies: each checks its arguments for null, then forwards unchanged to the
    * matching Modifier.c.a method.
    */
   public static final class DefaultImpls {
      public static boolean a(NestedScrollModifier $this, Function1<? super Modifier.Element, Boolean> predicate) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(predicate, "predicate");
         return Modifier.Element.DefaultImpls.all($this, predicate);
      }

      public static <R> R b(NestedScrollModifier $this, R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(operation, "operation");
         return Modifier.Element.DefaultImpls.foldIn($this, initial, operation);
      }

      /**
       * Unlike b, the operation here receives the element before the accumulator.
       */
      public static <R> R c(NestedScrollModifier $this, R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(operation, "operation");
         return Modifier.Element.DefaultImpls.foldOut($this, initial, operation);
      }

      public static Modifier d(NestedScrollModifier $this, Modifier other) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(other, "other");
         return Modifier.Element.DefaultImpls.then($this, other);
      }
   }
}
