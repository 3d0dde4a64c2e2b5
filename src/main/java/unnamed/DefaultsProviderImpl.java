/*
 * Provides one shared CoroutineScope whose context carries no dispatcher or Job, so coroutine
 * builders started on it fall back to their own defaults.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stateless singleton. getCoroutineContext() always returns the same EmptyCoroutineContext instance.
 */
public final class DefaultsProviderImpl implements CoroutineScope {
    public static final DefaultsProviderImpl INSTANCE = new DefaultsProviderImpl();

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
