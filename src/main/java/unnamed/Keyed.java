/*
 * Contract for items that expose a string key, a value array and a type.
 */
package unnamed;

public interface Keyed {

    static final String NULL_CHAR = new String("\0");

    public String getKey();
    public Object[] getValues();
    public String getType();
}
