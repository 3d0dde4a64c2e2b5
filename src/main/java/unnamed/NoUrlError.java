/*
 * Supplies a new Throwable with a fixed message each time it is invoked; ImageLoader2 wraps it in
 * a Lazy so the error is built once.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NoUrlError extends Lambda<Throwable> implements Function0<Throwable> {
    public static final NoUrlError INSTANCE = new NoUrlError();

    @Override
    public final Throwable invoke() {
        return new Throwable("No URL Provided");
    }

    public NoUrlError() {
        super(0);
    }
}
