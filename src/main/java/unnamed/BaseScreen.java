/*
 * Adds no members and only gives ArrayUtils5 another class name.
 */
package unnamed;

public class BaseScreen extends ArrayUtils5
{
}
