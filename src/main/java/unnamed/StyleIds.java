package unnamed;

/**
 * A static final int with a constant initializer is inlined into callers, so changing it means
 * recompiling them.
 */
public final class StyleIds {
    // Style resource id.
    public static final int styleResId = 2131951902;
}
