package unnamed;

/**
 * Implemented by objects holding a resource that dispose releases.
 */
public interface Disposable3 {

    /**
     * Disposes the resource.
     */
    void dispose();
}
