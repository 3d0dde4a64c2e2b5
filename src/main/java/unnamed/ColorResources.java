/*
 * Holds one color resource ID as a static constant.
 */
package unnamed;

public final class ColorResources {
    public static final int COLOR_ID;

    static {
        COLOR_ID = 2131099857;
    }

}
