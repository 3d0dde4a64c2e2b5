/*
 * Single-method contract for something that supplies a value of type T on request.
 */
package unnamed;

public interface LazyValue<T> {

    public T getValue();
}
