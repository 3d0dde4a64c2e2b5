package unnamed;

/**
 * An interface implemented by types having a user-friendly label.
 */
public interface Labeled {

    /**
     * Gets a human-readable label as String.
     *
     * @return Label describing this value.
     */
    String label();
}
