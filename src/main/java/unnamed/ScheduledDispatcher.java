package unnamed;

import okhttp3.internal.concurrent.TaskRunner;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine dispatcher that hands every block to the shared task scheduler.
 */
public final class ScheduledDispatcher extends CoroutineDispatcher {
    public static final ScheduledDispatcher instance = new ScheduledDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        TaskRunner.instance.dispatchWithContext(block, NoOpTask.context, false);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        // Same as dispatch, except the final flag marks the block as a yield, not a normal
        // dispatch.
        TaskRunner.instance.dispatchWithContext(block, NoOpTask.context, true);
    }
}
