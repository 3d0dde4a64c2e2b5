package unnamed;

public final class DigestFactory {

    /**
     * Returns a new instance on every call.
     */
    public static final DigestApi create() {
        return new DigestImpl();
    }
}
