package unnamed;

import kotlin.jvm.functions.Function1;

/** Produces functions that ignore their argument and return a fixed value.
 *
 */
public final class AlbumCallbackFactory {

    /**
     * A single shared instance. constant creates a new function on every call.
     */
    public static final AlbumCallbackFactory INSTANCE = new AlbumCallbackFactory();

    /**
     * Produces a function that returns the given value for any argument.
     *
     * @param value the value the function returns
     * @param <T> the returned type parameter
     * @return the function that maps any object to given value
     */
    public final <T> Function1<Object, T> constant(final T value) {
        return (Function1) new ConstantFunction(value);
    }

}
