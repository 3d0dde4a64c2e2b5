package unnamed;

/**
 * A stream of states of type T that a view reads (StateProvider.getState).
 */
public interface StateStream<T> {
}
