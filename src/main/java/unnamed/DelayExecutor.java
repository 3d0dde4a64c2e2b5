package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.DisposableHandle;

/**
 * The default delay of ScheduledDispatcher2: hands the task to kotlinx.coroutines' own default
 * executor.
 */
public final class DelayExecutor {
    private static final DelayExecutor INSTANCE = new DelayExecutor();

    public static DelayExecutor getInstance() {
        return INSTANCE;
    }

    public Disposable3 scheduleDelayedTask(long time, Runnable block, CoroutineContext context) {
        DisposableHandle handle = DefaultExecutor.INSTANCE.invokeOnTimeout(time, block, context);
        return handle::dispose;
    }
}
