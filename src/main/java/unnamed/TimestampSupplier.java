/*
 * A singleton zero-argument function whose invoke reads a long from ColorCopyKt.a.a() and returns
 * ColorCopyKt.k applied to it; ValueStoreHolder passes it to vl.c.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TimestampSupplier extends Lambda implements Function0 {
    public static final TimestampSupplier INSTANCE = new TimestampSupplier();

    public TimestampSupplier() {
        super(0);
    }

    public final long currentTimestamp() {
        return ColorCopyKt.a.a();
    }

    @Override
    public Object invoke() {
        return ColorCopyKt.k(currentTimestamp());
    }
}
