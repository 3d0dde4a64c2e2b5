/*
 * Single-method callback that hands one value of type T to accept.
 */
package unnamed;

public interface ValueCallback<T> {
    void accept(T value);
}
