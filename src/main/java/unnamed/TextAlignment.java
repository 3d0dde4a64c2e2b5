/*
 * Wraps an int alignment code, with constants 1 to 6 for left, right, center, justify, start and
 * end. The static helpers work on raw ints, and the instance equals, hashCode and toString call
 * them with the wrapped value, so a raw code and a wrapped one behave the same. The Companion
 * exposes the same constants through getters.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextAlignment {

   public static final Companion Companion;
   public static final int LEFT;
   public static final int RIGHT;
   public static final int CENTER;
   public static final int JUSTIFY;
   public static final int START;
   public static final int END;

   /**
    * Any int is accepted here; nameOf reports codes outside 1 to 6 as Invalid.
    */
   public final int value;

   public TextAlignment(int value) {
      this.value = value;
   }

   public static final int center() {
      return CENTER;
   }

   public static final int end() {
      return END;
   }

   public static final int justify() {
      return JUSTIFY;
   }

   public static final int left() {
      return LEFT;
   }

   public static final int right() {
      return RIGHT;
   }

   public static final int start() {
      return START;
   }

   /**
    * Any code outside 1 to 6, such as 0 or 7, yields "Invalid".
    */
   public static String nameOf(int value) {
      String name;
      if (valuesEqual(value, LEFT)) {
         name = "Left";
      } else if (valuesEqual(value, RIGHT)) {
         name = "Right";
      } else if (valuesEqual(value, CENTER)) {
         name = "Center";
      } else if (valuesEqual(value, JUSTIFY)) {
         name = "Justify";
      } else if (valuesEqual(value, START)) {
         name = "Start";
      } else {
         name = valuesEqual(value, END) ? "End" : "Invalid";
      }

      return name;
   }

   public static int identity(int value) {
      return value;
   }

   public static final TextAlignment of(int value) {
      return new TextAlignment(value);
   }

   public static boolean valueEquals(int value, Object other) {
      // Only another TextAlignment can compare equal; a boxed Integer with the same value returns
      // false.
      return other instanceof TextAlignment ? value == ((TextAlignment)other).getValue() : false;
   }

   public static int valueHashCode(int value) {
      // The hash is the code itself, so equal values always hash alike.
      return value;
   }

   public static final boolean valuesEqual(int value, int other) {
      return value == other;
   }

   public boolean equals(Object other) {
      return valueEquals(this.value, other);
   }

   public int hashCode() {
      return valueHashCode(this.value);
   }

   public String toString() {
      return nameOf(this.value);
   }

   public final int getValue() {
      return this.value;
   }

   static {
      // The constants are assigned only in this static initializer, so they hold 1 to 6 once the
      // class has been initialized.
      Companion companion = new Companion((DefaultConstructorMarker)null);
      Companion = companion;
      LEFT = identity(1);
      RIGHT = identity(2);
      CENTER = identity(3);
      JUSTIFY = identity(4);
      START = identity(5);
      END = identity(6);
   }

   public static final class Companion {
      public Companion() {
      }

      public final int getLeft() {
         return LEFT;
      }

      public final int getRight() {
         return RIGHT;
      }

      public final int getCenter() {
         return CENTER;
      }

      public final int getJustify() {
         return JUSTIFY;
      }

      public final int getStart() {
         return START;
      }

      public final int getEnd() {
         return END;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
