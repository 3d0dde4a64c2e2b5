/*
 * Adds typed, by-name value retrieval through a serializer to ResultProvider2.
 */
package unnamed;

public interface ValueLookup extends ResultProvider2 {

    <T> T getValue(ValueSerializer<T> serializer, String name);

}
