/*
 * Generic source that tests items and yields the next one.
 */
package unnamed;

public interface Feed<T>  {
    boolean test(T item);
    T next();
}
