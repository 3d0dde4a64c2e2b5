package unnamed;

/**
 * Holds a DisposableMap for its owner.
 */
public final class DisposableManager {
    public final DisposableMap registry = new DisposableMap();

    public DisposableMap build() {
        return registry;
    }

    public DisposableMap getStore() {
        return registry;
    }
}
