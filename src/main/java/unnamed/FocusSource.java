package unnamed;

/**
 * Something that holds the focus requester of a composable.
 */
public interface FocusSource {
}
