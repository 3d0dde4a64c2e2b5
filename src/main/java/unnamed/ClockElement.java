/*
 * Declares a Compose modifier element that receives a long time value through onTimeUpdate.
 * DefaultImpls supplies static versions of Modifier.Element's default any, fold, foldRight and
 * plus behaviour for an explicitly passed element.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface ClockElement extends Modifier.Element {
   void onTimeUpdate(long time);

   /**
    * Each helper only checks its arguments for null and forwards them unchanged to Modifier.Element.DefaultImpls.
    */
   public static final class DefaultImpls {
      public static boolean any(ClockElement element, Function1<? super Modifier.Element, Boolean> predicate) {
         Intrinsics.checkNotNullParameter(element, "this");
         Intrinsics.checkNotNullParameter(predicate, "predicate");
         // For a lone element, Modifier.Element's any is just the predicate applied to that
         // element.
         return Modifier.Element.DefaultImpls.any(element, predicate);
      }

      public static <R> R fold(ClockElement element, R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
         Intrinsics.checkNotNullParameter(element, "this");
         Intrinsics.checkNotNullParameter(operation, "operation");
         // fold maps to foldIn, which for a single element calls operation(initial, element) once;
         // initial is not checked, so a null initial passes through.
         return Modifier.Element.DefaultImpls.foldIn(element, initial, operation);
      }

      public static <R> R foldRight(ClockElement element, R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
         Intrinsics.checkNotNullParameter(element, "this");
         Intrinsics.checkNotNullParameter(operation, "operation");
         // foldRight maps to foldOut, which calls operation(element, initial), with the arguments
         // in the opposite order to fold.
         return Modifier.Element.DefaultImpls.foldOut(element, initial, operation);
      }

       public static Modifier plus(ClockElement element, Modifier other) {
		 Intrinsics.checkNotNullParameter(element, "this");
         Intrinsics.checkNotNullParameter(other, "other");
         // plus maps to then, so the resulting Modifier applies this element before other.
         return Modifier.Element.DefaultImpls.then(element, other);
      }

   }
}
