/*
 * Scope coroutine that wraps a caller's continuation and, when run as a Runnable, cancels itself
 * with a TimeoutCancellationException built from timeMillis and the Delay in its context.
 * Scheduling that run is left to the caller.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class DelayedCoroutine<U, T extends U> extends ScopeCoroutine<T> implements Runnable {
    public final long timeMillis;

    public DelayedCoroutine(long timeMillis, Continuation<? super U> uncompleted) {
        super(uncompleted.getContext(), uncompleted);
        this.timeMillis = timeMillis;
    }

    @Override
    public void run() {
        // The exception carries timeMillis and this coroutine so the cancellation can report which
        // wait expired.
        this.cancelCoroutine(TimeoutKt.TimeoutCancellationException(timeMillis, DelayKt.getDelay(getContext()), this));
    }

    // appends timeMillis to the name of this coroutine
    @Override
    public String nameString$kotlinx_coroutines_core() {
        return super.nameString$kotlinx_coroutines_core() + '(' + "timeMillis=" + timeMillis + ')';
    }
}
