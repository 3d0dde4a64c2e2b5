package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a DisposableMap for its owner.
 */
public final class DisposableManager {
    public final DisposableMap registry = new DisposableMap();
    /** The view binding ViewModelBinder2.bind stores on this manager. */
    public ViewBinding binding;

    public DisposableMap build() {
        return registry;
    }

    public DisposableMap getStore() {
        return registry;
    }
}
