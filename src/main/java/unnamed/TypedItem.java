/*
 * Implementations expose an integer type code through getType().
 */
package unnamed;

public interface TypedItem {
    int getType();
}
