package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface ClockElement extends fs.c {
   void onTimeUpdate(long time);

   /**
    * Each helper only checks its arguments for null and forwards them unchanged to fs.c.a.
    */
   public static final class DefaultImpls {
      public static boolean any(ClockElement element, Function1<? super fs.c, Boolean> predicate) {
         Intrinsics.checkNotNullParameter(element, "this");
         Intrinsics.checkNotNullParameter(predicate, "predicate");
         return fs.c.a.a(element, predicate);
      }

      public static <R> R fold(ClockElement element, R initial, Function2<? super R, ? super fs.c, ? extends R> operation) {
         Intrinsics.checkNotNullParameter(element, "this");
         Intrinsics.checkNotNullParameter(operation, "operation");
         return fs.c.a.b(element, initial, operation);
      }

      public static <R> R foldRight(ClockElement element, R initial, Function2<? super fs.c, ? super R, ? extends R> operation) {
         Intrinsics.checkNotNullParameter(element, "this");
         Intrinsics.checkNotNullParameter(operation, "operation");
         return fs.c.a.c(element, initial, operation);
      }

       public static fs plus(ClockElement element, fs other) {
		 Intrinsics.checkNotNullParameter(element, "this");
         Intrinsics.checkNotNullParameter(other, "other");
         return fs.c.a.d(element, other);
      }

   }
}
