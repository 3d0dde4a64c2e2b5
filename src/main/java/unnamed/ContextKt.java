package unnamed;

public final class ContextKt {

    // Looks up the value for key, falling back to null.
    public static final <T> T getOrNull(KeyedContext context, ContextKey<T> key) {
        // NullProvider supplies null when the key has no value, so callers must handle null.
        return (T) context.getOrElse(key, NullProvider.INSTANCE);
    }
}
