/*
 * Supplies one shared stateless function, used by ClosableResource's companion key, that turns a
 * coroutine context element into an ExecutorCoroutineDispatcher. Any other kind of element yields
 * null.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Narrows a context element to a ExecutorCoroutineDispatcher, or null when it is not one. */
public final class InstanceCaster extends Lambda<ExecutorCoroutineDispatcher> implements Function1<CoroutineContext.Element, ExecutorCoroutineDispatcher> {
    public static final InstanceCaster INSTANCE = new InstanceCaster();

    public InstanceCaster() {
        // Arity 1 matches the single-argument Function1 this lambda implements.
        super(1);
    }

    @Override
    public final ExecutorCoroutineDispatcher invoke(CoroutineContext.Element p0) {
        if (p0 instanceof ExecutorCoroutineDispatcher) {
            return (ExecutorCoroutineDispatcher) p0;
        }
        return null;
    }
}
