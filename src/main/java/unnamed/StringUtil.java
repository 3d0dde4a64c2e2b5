/*
 * Helpers for building strings of ? placeholders.
 */
package unnamed;

public class StringUtil
{
    public static final String[] EMPTY_ARGS = new String[0];

    public static void appendPlaceholders(StringBuilder builder, int count)
    {
        // A count of 3 gives ?,?,? with no trailing comma; zero or a negative count appends
        // nothing.
        for (int i = 0; i < count; i++)
        {
            builder.append("?");
            if (i < count - 1)
            {
                builder.append(",");
            }
        }
    }

    public static StringBuilder newBuilder()
    {
        return new StringBuilder();
    }
}
