/*
 * Mutable one-value holder; toString gives "null" while the value is unset.
 */
package unnamed;

import java.io.Serializable;

public final class Ref<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
