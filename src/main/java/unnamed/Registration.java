package unnamed;

/**
 * The type NameResolver names; no member of it is called, so it has none.
 */
public interface Registration {
}
