/*
 * Subtype of ValueSupplier that adds no members of its own.
 */
package unnamed;

public interface ValueProvider<T> extends ValueSupplier<T> {
}
