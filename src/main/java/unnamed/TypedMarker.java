package unnamed;

/**
 * The interface SearchHistoryStore implements for StringValue; no file calls a member of it.
 */
public interface TypedMarker<T> {
}
