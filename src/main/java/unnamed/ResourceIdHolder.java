/*
 * Holds one fixed integer resource ID as a compile-time constant.
 */
package unnamed;

public final class ResourceIdHolder {
   public static final int RESOURCE_ID = 2131165385;
}
