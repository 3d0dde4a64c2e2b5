/*
 * Immutable name–value pair that compares by content. Either field may be null.
 */
package unnamed;

import java.util.Objects;

public final class ValueElement {
    public final String name;
    public final Object value;

    public ValueElement(String name, Object value) {
        this.name = name;
        this.value = value;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ValueElement)) {
            return false;
        } else {
            ValueElement other = (ValueElement) obj;
            // Both fields are compared with Objects.equals, so two null names or two null values
            // count as equal.
            return Objects.equals(this.name, other.name) && Objects.equals(this.value, other.value);
        }
    }








    @Override
    public int hashCode() {
        int result = Objects.hashCode(this.name);
        // Combines the two as hash(name) * 31 + hash(value), with null counting as 0. For example,
        // two nulls give 0, and equal pairs always give equal hashes.
        result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
        return result;
    }





    @Override
    public String toString() {
        return "ValueElement(name=" + this.name + ", value=" + this.value + ')';
    }
}
