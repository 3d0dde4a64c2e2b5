/*
 * A job completion handler that resumes a stored continuation with Unit when invoked, ignoring the
 * cause. The waiting coroutine therefore continues whether the job ended normally or failed.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.JobNode;

public final class ContinuationResumer extends JobNode {

    public final Continuation2<Unit> continuation;

    public ContinuationResumer(Continuation2<? super Unit> continuation) {
        this.continuation = (Continuation2<Unit>) continuation;
    }

    @Override
    public void invoke(Throwable cause) {
        Continuation2<Unit> cont = continuation;
        Result3.Companion companion = Result3.Companion;
        cont.resumeWith(Result3.getValueImpl(Unit.INSTANCE));
    }

    /**
     * Generic entry point: it casts the argument to Throwable and delegates.
     */
    public Object invoke(Object o) {
        invoke((Throwable)o);
        return Unit.INSTANCE;
    }

    /**
     * Returning false registers it for final completion rather than for the start of cancellation.
     */
    @Override
    public boolean getOnCancelling() {
        return false;
    }
}
