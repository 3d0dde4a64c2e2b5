/*
 * Declares a single method returning an int length.
 */
package unnamed;

public interface HasLength
{
    int length();
}
