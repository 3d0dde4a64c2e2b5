/*
 * Single-method callback that receives one value of type T.
 */
package unnamed;

/**
 * @see java.util.function.Consumer
 */
public interface ValueConsumer<T> {
    void accept(T value);
}
