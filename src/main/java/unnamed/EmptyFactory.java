/*
 * Declares a TypedFactory of SerialWrapper with no members of its own.
 */
package unnamed;

public final class EmptyFactory implements TypedFactory<SerialWrapper> {
}
