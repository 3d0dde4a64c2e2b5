package unnamed;

/**
 * Wraps a value that may be missing.
 */
public final class OptionalValues {

    private OptionalValues() {
    }

    public static <T> ResultStream<T> of(T value) {
        return value == null ? ResultStream.Absent.INSTANCE : new ResultStream.Present<>(value);
    }
}
