package unnamed;

/**
 * The base contract of a holder of a V; it declares no members of its own.
 */
public interface GenericContract<V> {
}
