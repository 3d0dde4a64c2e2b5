/*
 * Pairs a description of a value's shape with reading that value from a Decoder2.
 */
package unnamed;

public interface ValueSerializer<T> {
    public abstract ElementDescriptor getDescriptor();

    public abstract T deserialize(Decoder2 decoder);
}
