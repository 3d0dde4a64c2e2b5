package unnamed;

public final class Filters {
    /** Accepts every action. */
    public static boolean accepts(UserAction action) {
        // The argument is never read, so null is accepted too.
        return true;
    }
}
