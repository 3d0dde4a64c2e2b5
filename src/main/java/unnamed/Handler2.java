/*
 * Callback with a single method that receives one value of type T.
 */
package unnamed;

public interface Handler2<T> {
    public void accept(T tResponse);
}
