package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result callback of API calls whose reply carries nothing that the caller keeps: it takes the
 * body (or Unit for a 204) and discards it.
 */
public final class CallbackProvider {
    private static final Function1<Object, Unit> CALLBACK = result -> Unit.INSTANCE;

    private CallbackProvider() {
    }

    public static Function1<Object, Unit> getCallback() {
        return CALLBACK;
    }
}
