package unnamed;

/**
 * The interface EmptyFactory implements for SerialWrapper; no file calls a member of it.
 */
public interface TypedFactory<T> {
}
