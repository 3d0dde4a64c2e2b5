/*
 * A zero-argument Kotlin function whose invoke always returns null; ContextKt.getOrNull passes the
 * shared INSTANCE as its fallback.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NullProvider extends Lambda implements Function0 {
    public static final NullProvider INSTANCE;

    public NullProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }

    static {
        INSTANCE = new NullProvider();
    }
}
