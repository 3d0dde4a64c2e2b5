/*
 * Null checks built on Objects.requireNonNull, which throws NullPointerException, plus checkIsSet,
 * which throws IllegalStateException instead.
 */
package unnamed;

import java.util.Objects;

public final class Preconditions4
{
    public static <T> T checkNotNull(T value)
    {
        return Objects.requireNonNull(value);
    }


    public static <T> T checkNotNullMessage(T value, String message)
    {
        return Objects.requireNonNull(value, message);
    }

    public static  <T> T checkNotNullProvided(T value)
    {
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * checkIsSet(null, String.class) throws with the message "java.lang.String must be set"; a
     * non-null value passes silently.
     */
    public static <T> void checkIsSet(T value, Class<T> type)
    {
        if (value==null){
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
