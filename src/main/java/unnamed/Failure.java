/*
 * Holds a non-null Throwable as the failed case of AbstractGenericBase, passes null to the base
 * constructor, and exposes the error through getError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Failure<T> extends AbstractGenericBase<T> {
    public final Throwable error;

    public Failure(Throwable readException) {
        super(null);
        Intrinsics.checkNotNullParameter(readException, "readException");
        this.error = readException;
    }

    public final Throwable getError() {
        return this.error;
    }
}
