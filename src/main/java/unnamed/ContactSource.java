package unnamed;

/**
 * Where a contact row comes from; CachedItemsBuilder marks the rows it builds DEFAULT.
 */
public enum ContactSource {
    DEFAULT
}
