package unnamed;

/**
 * This class represents a CompositionLocal with its provided value for the composition.
 */
public final class ProvidedValue<T> {
    /**
     * Pairs a CompositionLocal with the value supplied for it in a composition.
     */
    public final ScopedFactory2<T> getCompositionLocal() {
        return compositionLocal;
    }

    public final ScopedFactory2<T> compositionLocal;
    /**
     * Returns the current value of this CompositionLocal provided by [ProvidedValue].
     */
    public final T getValue() {
        return value;
    }

    public final T value;

    public final boolean getCanOverride() {
        return canOverride;
    }

    /**
     * Holds whether this provided value may be replaced by a later provider.
     */
    public final boolean canOverride;

    public ProvidedValue(ScopedFactory2<T> compositionLocal, T value, boolean canOverride) {
        super();
        this.compositionLocal = compositionLocal;
        this.value = value;
        this.canOverride = canOverride;
    }
}
