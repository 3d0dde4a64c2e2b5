package unnamed;

/**
 * A plain supplier with no arguments; whether get() computes or caches is up to the
 * implementation.
 */
public interface ValueSupplier<T> {
    /**
     * Returns the resulting value.
     */
    T get();
}
