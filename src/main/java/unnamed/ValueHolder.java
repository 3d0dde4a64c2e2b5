/*
 * Single-method interface that exposes one value of type T.
 */
package unnamed;

public interface ValueHolder<T> {
    T getValue();
}
