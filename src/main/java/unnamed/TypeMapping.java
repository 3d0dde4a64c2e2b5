package unnamed;

/**
 * A mapping over a type (PlaceholderMapper maps PlaceholderType); no file calls a member of it.
 */
public interface TypeMapping<T> {
}
