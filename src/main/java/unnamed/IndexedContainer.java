package unnamed;

/**
 * The container an IndexedItem belongs to; IndexedItem only names it.
 */
public interface IndexedContainer<T> {
}
