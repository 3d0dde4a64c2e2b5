package unnamed;

/**
 * Maps Integer values to other Integer values.
 */
public interface ValueMapper {

    /**
     * Returns a new value by mapping the existing value.
     *
     * @param value An Integer value.
     * @return The mapped Integer value.
     */
    Integer map(Integer value);

    /**
     * Returns the number of values in the mapped domain.
     */
    int size();
}
