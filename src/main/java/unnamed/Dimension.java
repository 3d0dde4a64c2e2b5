/*
 * Models a closed set of dimension kinds as nested subclasses: a density-independent float value,
 * one shared unspecified instance, a packed long color value and a float fraction. Callers tell
 * the kinds apart by type and read the value from the matching subclass.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Dimension {
   public Dimension() {
   }

   /**
    * This marker constructor only lets the nested subclasses call super(null); it adds nothing to
    * the no-argument constructor.
    */
   public Dimension(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Dp extends Dimension {
      public final float value;

      public Dp(float value) {
         super(null);
         this.value = value;
      }

      public final float getValue() {
         return this.value;
      }
   }

   public static final class Unspecified extends Dimension {
      public static final Dimension.Unspecified INSTANCE = new Dimension.Unspecified();

      public Unspecified() {
         super(null);
      }
   }

   public static final class ColorValue extends Dimension {
      public final long value;

      public ColorValue(long value) {
         super(null);
         this.value = value;
      }

      public final long getValue() {
         return this.value;
      }

      public ColorValue(long value, DefaultConstructorMarker marker) {
         this(value);
      }
   }

   public static final class Fraction extends Dimension {
      public final float value;

      public Fraction(float value) {
         super(null);
         this.value = value;
      }

      public final float getValue() {
         return this.value;
      }
   }
}
