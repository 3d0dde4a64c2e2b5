package unnamed;

/**
 * The type PlaceholderMapper maps; no file reads a member of it.
 */
public final class PlaceholderType {
}
