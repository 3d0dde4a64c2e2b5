/*
 * Checks whether a string is valid and transforms a string, as a kind of ConfigEntry.
 */
package unnamed;

public interface StringChecker extends ConfigEntry {
    boolean isValid(String data);
    String transform(String data);
}
