package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stateless singleton. B() always returns the same EmptyContext instance.
 */
public final class DefaultsProviderImpl implements CoroutineScope {
    public static final DefaultsProviderImpl INSTANCE = new DefaultsProviderImpl();

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
