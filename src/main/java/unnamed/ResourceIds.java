/*
 * Four int compile-time constants, so their values are inlined wherever they are used.
 */
package unnamed;

public final class ResourceIds {
    public static final int resourceIdFour = 2130970013;
    public static final int resourceIdOne = 2130969606;
    public static final int resourceIdThree = 2130970011;
    public static final int resourceIdTwo = 2130969767;
}
