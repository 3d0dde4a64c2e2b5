/*
 * A TypeMapping over PlaceholderType that declares no members of its own.
 */
package unnamed;

public final class PlaceholderMapper implements TypeMapping<PlaceholderType> {
}
