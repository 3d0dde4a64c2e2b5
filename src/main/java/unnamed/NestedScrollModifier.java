package unnamed;

public interface NestedScrollModifier extends fs.c {
   az c();

   dz g0();

   /**
    * Static default bodies: each checks its arguments for null, then forwards unchanged to the
    * matching fs.c.a method.
    */
   public static final class DefaultImpls {
      public static boolean a(NestedScrollModifier $this, ppd<? super fs.c, Boolean> predicate) {
         brd.h($this, "this");
         brd.h(predicate, "predicate");
         return fs.c.a.a($this, predicate);
      }

      public static <R> R b(NestedScrollModifier $this, R initial, tpd<? super R, ? super fs.c, ? extends R> operation) {
         brd.h($this, "this");
         brd.h(operation, "operation");
         return fs.c.a.b($this, initial, operation);
      }

      /**
       * Unlike b, the operation here receives the element before the accumulator.
       */
      public static <R> R c(NestedScrollModifier $this, R initial, tpd<? super fs.c, ? super R, ? extends R> operation) {
         brd.h($this, "this");
         brd.h(operation, "operation");
         return fs.c.a.c($this, initial, operation);
      }

      public static fs d(NestedScrollModifier $this, fs other) {
         brd.h($this, "this");
         brd.h(other, "other");
         return fs.c.a.d($this, other);
      }
   }
}
