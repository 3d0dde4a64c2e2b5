/*
 * Contract for a store that sets and reads values by string key.
 */
package unnamed;

public interface ConversionSource {
    void setValue(String key, Object value);
    Object getValue(String key);
}
