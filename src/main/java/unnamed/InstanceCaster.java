package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Narrows a context element to a ClosableResource, or null when it is not one. */
public final class InstanceCaster extends Lambda<ClosableResource> implements Function1<CoroutineContext.Element, ClosableResource> {
    public static final InstanceCaster INSTANCE = new InstanceCaster();

    public InstanceCaster() {
        // The arity of invoke is one argument.
        super(1);
    }

    @Override
    public final ClosableResource invoke(CoroutineContext.Element p0) {
        if (p0 instanceof ClosableResource) {
            return (ClosableResource) p0;
        }
        return null;
    }
}
