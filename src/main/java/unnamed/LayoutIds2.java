/*
 * Holds one int constant, contentLayoutId, set once in a static initializer.
 */
package unnamed;

public final class LayoutIds2
{
    /*
     * Constants.
     */

    public static final int contentLayoutId;

    /*
     * Constant definitions.
     */

    static
    {
        contentLayoutId = 2131363784;
    }

}
