package unnamed;

/**
 * Provides the view state.
 *
 */
public interface StateProvider {
    /**
     * Returns the stream the view reads its state from.
     */
    StateStream<ViewState> getState();
}
