/*
 * Declares no members of its own; it re-exposes GenericContract under V.
 */
package unnamed;

public interface GenericHolder<V> extends GenericContract<V> {

}
