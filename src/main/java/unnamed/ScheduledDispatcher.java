package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine dispatcher that hands every block to the shared task scheduler.
 */
public final class ScheduledDispatcher extends CoroutineDispatcher {
    public static final ScheduledDispatcher instance = new ScheduledDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, true, false);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        // Same as dispatch, except the final flag marks the block as a yield, not a normal
        // dispatch.
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, true, true);
    }
}
