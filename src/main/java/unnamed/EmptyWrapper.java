/*
 * Wraps one value and prints it as Empty[value], or as Empty[null] when the value is null.
 */
package unnamed;

public final class EmptyWrapper {
    public final Object value;

    public EmptyWrapper(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Empty[" + this.value + "]";
    }
}
