package unnamed;

/**
 * A read-only name and value pair.
 */
public interface KeyValue {
    /**
     * Gets the name.
     *
     * @return the name
     */
    String getName();

    /**
     * Gets the value.
     *
     * @return the value
     */
    String getValue();
}
