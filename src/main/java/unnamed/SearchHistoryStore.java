/*
 * Binds StringValue through TypedMarker and adds no members of its own.
 */
package unnamed;

public final class SearchHistoryStore implements TypedMarker<StringValue> {
}
