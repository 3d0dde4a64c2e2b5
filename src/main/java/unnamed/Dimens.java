/*
 * Holds four fixed int constants as public static fields. Nothing here computes their values.
 */
package unnamed;

/** Resource ids. */
public final class Dimens {
    public static final int cardElevation = 2131099748;
    public static final int cardRadius = 2131099749;
    public static final int itemPadding = 2131099750;
    public static final int itemSpacing = 2131099751;
}
