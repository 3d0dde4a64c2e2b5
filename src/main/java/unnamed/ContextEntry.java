/*
 * A pair of left and right values that also serves as a Map.Entry, with key mapped to left and
 * value mapped to right. Instances sort by left and then right, while equality and hashing follow
 * the Map.Entry rules, so an instance can equal any map entry with the same key and value.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public abstract class ContextEntry<L, R> implements Map.Entry<L, R>, Comparable<ContextEntry<L, R>>, Serializable {

    private static final long serialVersionUID = 4954918890077093841L;

    @Override
    public int compareTo(final ContextEntry<L, R> other) {
        // Left is added to the builder before right, so right counts only when the left values
        // compare equal.
        return new CompareBuilder().appendObject(getLeft(), other.getLeft()).appendObject(getRight(), other.getRight()).getComparison();
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry<?, ?>) {
            final Map.Entry<?, ?> other = (Map.Entry<?, ?>) obj;
            // Goes through getKey and getValue, so a subclass that overrides getValue changes what
            // equality means.
            return Objects.equals(getKey(), other.getKey()) && Objects.equals(getValue(), other.getValue());
        }
        return false;
    }

    public abstract L getLeft();

    public abstract R getRight();

    @Override
    public final L getKey() {
        return getLeft();
    }

    @Override
    public R getValue() {
        return getRight();
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes as Map.Entry requires; a key and value with the same hash give 0.
        return (getKey() == null ? 0 : getKey().hashCode()) ^ (getValue() == null ? 0 : getValue().hashCode());
    }

    @Override
    public String toString() {
        return "(" + getLeft() + "," + getRight() + ")";
    }
}
