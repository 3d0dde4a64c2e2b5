/*
 * A Lazy that already holds its value: getValue returns it as is, isInitialized is always true,
 * and toString uses String.valueOf, so a null value prints as "null".
 */
package unnamed;

import kotlin.Lazy;

import java.io.Serializable;

public final class InitializedValue<T> implements Lazy<T>, Serializable {

    public final T value;

    public InitializedValue(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(this.getValue());
    }
}
