package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

/**
 * Helper for features of {@link java.util.Objects}, with fallbacks below API 19.
 */
public class ObjectsCompat2 {
    /**
     * Returns the hash code value for the given objects.
     *
     * @param objects the values for which to compute hash code, may be null
     * @return the hash code value for the given objects
     * @see Objects#hash(Object... values)
     */
    public static int hashValues(Object... objects) {
        // Both branches agree, since Objects.hash returns Arrays.hashCode of its array. For
        // example, no arguments give 1 and a null array gives 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Api19Impl.hashValues(objects);
        } else {
            return Arrays.hashCode(objects);
        }
    }

    /**
     * Returns {@code true} if the arguments are equal to each other and {@code false} otherwise.
     *
     * @param a an object, may be null
     * @param b an object to be compared with {@code a} for equality, may be null
     * @return {@code true} if the arguments are equal to each other and
     * {@code false} otherwise
     * @see java.util.Objects#equals(Object, Object)
     */
    public static boolean equalsValue(Object a, Object b) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Api19Impl.equalsValue(a, b);
        } else {
            // Matches Objects.equals: two nulls are equal, and a null never equals a non-null.
            return (a == b) || (a != null && a.equals(b));
        }
    }

    /**
     * Returns the argument, throwing a {@link NullPointerException} if it is null.
     *
     * @param obj an object
     * @param <T> the type of the reference
     * @return {@code obj} if not null
     * @see java.util.Objects#requireNonNull(Object)
     */
    public static <T> T requireNonNullValue(T obj) {
        Objects.requireNonNull(obj);
        return obj;
    }

    /**
     * Returns the argument, throwing a {@link NullPointerException} with the given message if it
     * is null.
     *
     * @param obj     the object reference to check for nullity
     * @param message detail message to be used in the event that a NullPointerException is thrown
     * @param <T>     the type of the reference
     * @return {@code obj} if not null
     * @throws NullPointerException if {@code obj} is null
     */
    public static <T> T requireNonNullWithMessage(T obj, String message) {
        Objects.requireNonNull(obj, message);
        return obj;
    }


    /**
     * Returns the result of calling {@link Object#toString} for a non-{@code null} {@code o} and
     * {@code nullDefault} for a {@code null} {@code o}.
     *
     * @param o           an object
     * @param nullDefault string to return if the first argument is null
     * @return the result of {@link Object#toString} or {@code nullDefault} if {@code o} is {@code
     * null}
     * @see java.util.Objects#toString(Object, String)
     */
    public static String toStringOrDefault(Object o, String nullDefault) {
        // For example, toStringOrDefault(null, "none") returns "none", and a non-null object
        // returns its own toString.
        return (o != null) ? o.toString() : nullDefault;
    }

    /**
     * Holds the only references to java.util.Objects in this class's version-checked paths,
     * reached only on API 19 and above.
     */
    public static class Api19Impl {
        public static int hashValues(Object... objects) {
            // The array is passed as the varargs array itself, so its elements are hashed, not the
            // array identity.
            return Objects.hash(objects);
        }

        public static boolean equalsValue(Object a, Object b) {
            return Objects.equals(a, b);
        }
    }
}
