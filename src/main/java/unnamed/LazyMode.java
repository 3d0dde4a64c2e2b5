package unnamed;

/**
 * all returns a new array of the three constants in declaration order on every call.
 */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    public static final LazyMode[] all() {
        return new LazyMode[] { SYNCHRONIZED, PUBLICATION, NONE };
    }
}
