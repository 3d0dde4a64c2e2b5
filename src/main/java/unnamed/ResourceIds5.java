/*
 * Holds one integer resource id, assigned once in a static initializer.
 */
package unnamed;

public final class ResourceIds5 {
   public static final int resourceId;

   static {
      // Because it is assigned in the static block, the field is not a compile-time constant;
      // callers read it at run time instead of having it copied into their code.
      resourceId = 2130968764;
   }
}
