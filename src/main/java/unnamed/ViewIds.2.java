package unnamed;

public final class ViewIds {
    /**
     * A compile-time constant, so users inline this value; changing it means recompiling them.
     */
    public static final int viewId = 2131363186;
}
