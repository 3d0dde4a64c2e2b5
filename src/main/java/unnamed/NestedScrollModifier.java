/*
 * A Compose modifier element exposing a nested scroll connection and dispatcher. DefaultImpls
 * holds static bodies for the Modifier.Element default methods that implementers can call. Each
 * body passes straight to Modifier.Element.DefaultImpls.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public interface NestedScrollModifier extends Modifier.Element {
   NestedScrollConnection getConnection();

   NestedScrollDispatcher getDispatcher();

   /**
    * Static default bodies: each checks its arguments for null, then forwards unchanged to the
    * matching Modifier.Element.DefaultImpls method.
    */
   public static final class DefaultImpls {
      /**
       * The null checks run before delegation, so a null receiver or predicate fails here with
       * Kotlin's null-parameter exception rather than inside the library.
       */
      public static boolean all(NestedScrollModifier $this, Function1<? super Modifier.Element, Boolean> predicate) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(predicate, "predicate");
         return Modifier.Element.DefaultImpls.all($this, predicate);
      }

      /**
       * initial is not checked and may be null; only the receiver and operation are.
       */
      public static <R> R foldIn(NestedScrollModifier $this, R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(operation, "operation");
         return Modifier.Element.DefaultImpls.foldIn($this, initial, operation);
      }

      /**
       * Unlike foldIn, the operation here receives the element before the accumulator.
       */
      public static <R> R foldOut(NestedScrollModifier $this, R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(operation, "operation");
         return Modifier.Element.DefaultImpls.foldOut($this, initial, operation);
      }

      /**
       * Combines this element with other through the library's then, keeping this element first in
       * the chain.
       */
      public static Modifier then(NestedScrollModifier $this, Modifier other) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(other, "other");
         return Modifier.Element.DefaultImpls.then($this, other);
      }
   }
}
