/*
 * Holds one fixed integer id, assigned in a static initializer.
 */
package unnamed;

public final class LayoutIds {
   public static final int layoutId;

   static {
      layoutId = 2130969400;
   }
}
