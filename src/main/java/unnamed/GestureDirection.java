/*
 * Defines two int direction values, 0 and 1, with static and companion accessors. Because the
 * values are plain ints, areEqual is just an int comparison.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GestureDirection {
   public static final GestureDirection.Companion companion = new GestureDirection.Companion(null);
   /**
    * firstValue is 0 and secondValue is 1, since constructorImpl returns its argument unchanged.
    */
   public static final int firstValue = constructorImpl(0);
   public static final int secondValue = constructorImpl(1);

   public static final int getFirstValue() {
      return firstValue;
   }

   public static final int getSecondValue() {
      return secondValue;
   }

   // the values are plain ints; this only passes them through
   public static int constructorImpl(int value) {
      return value;
   }

   public static final boolean areEqual(int first, int second) {
      return first == second;
   }


   /**
    * The companion getters read the same static fields as the outer class, so both routes return
    * the same values.
    */
   public static final class Companion {
      public Companion() {
      }

      public final int getFirstValue() {
         return GestureDirection.getFirstValue();
      }

      public final int getSecondValue() {
         return GestureDirection.getSecondValue();
      }

      /**
       * The DefaultConstructorMarker argument is ignored; this only delegates to the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
