package unnamed;

/**
 * One element that an ElementValueIterator hands out.
 */
public interface ElementValue {
}
