/*
 * Contract for resolving text by long id, either plain or formatted with three string arguments.
 */
package unnamed;

public interface TextResolver {
    String getString(long id);

    String getFormattedString(long id, String first, String second, String third);
}
