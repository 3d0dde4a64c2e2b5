/*
 * Two scroll directions; allDirections returns a new array of both on each call.
 */
package unnamed;

public enum ScrollDirection {
   TOP_DOWN,
   BOTTOM_UP;

   public static final ScrollDirection[] allDirections() {
      return new ScrollDirection[]{TOP_DOWN, BOTTOM_UP};
   }
}
