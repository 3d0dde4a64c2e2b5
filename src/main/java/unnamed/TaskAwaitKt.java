/*
 * Suspends a Kotlin coroutine until a Play services Task finishes, written as the Java form of a
 * suspend function: the Continuation comes last, and the return value is either the result or
 * COROUTINE_SUSPENDED. A task that has already finished is answered at once. Otherwise a
 * completion listener, registered with DirectExecutor2.INSTANCE as its executor, resumes the
 * coroutine with the result, the exception, or a cancellation. When a CancellationTokenSource is
 * given, cancelling the coroutine also cancels that source.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Unit;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

public final class TaskAwaitKt {
    public static final <T> Object await(Task<T> task, Continuation<? super T> continuation) {
        return await(task, null, continuation);
    }

    public static final <T> Object await(Task<T> task, CancellationTokenSource cancellationTokenSource, Continuation<? super T> continuation) {
        // Fast path: the exception is checked before isCanceled, so a failed task throws its own
        // exception and a cancelled one throws CancellationException; otherwise the result returns
        // without suspending.
        if (task.isComplete()) {
            Exception e = task.getException();
            if (e != null) {
                throw rethrow(e);
            }
            if (task.isCanceled()) {
                throw new CancellationException("Task " + task + " was cancelled normally.");
            }
            return task.getResult();
        }
        // intercepted wraps the caller's continuation so that resumption runs through its
        // dispatcher.
        final CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        final CancellableContinuation cont = cancellableContinuation;
        // Attaches the continuation to the caller's job so that cancelling the job cancels the
        // wait.
        cancellableContinuation.initCancellability();
        task.addOnCompleteListener(DirectExecutor2.INSTANCE, new OnCompleteListener<T>() {
            @Override
            public final void onComplete(Task<T> it) {
                Exception exception = it.getException();
                if (exception == null) {
                    if (it.isCanceled()) {
                        // Cancels the coroutine instead of resuming it, which runs any handler
                        // registered through invokeOnCancellation.
                        cont.cancel(null);
                    } else {
                        Continuation resumed = cont;
                        // resumeWith takes the raw value as a successful Result.
                        resumed.resumeWith(it.getResult());
                    }
                } else {
                    Continuation resumed = cont;
                    // createFailure wraps the exception, so the resumed coroutine sees it thrown
                    // at the await call.
                    resumed.resumeWith(ResultKt.createFailure(exception));
                }
            }
        });
        if (cancellationTokenSource != null) {
            // Cancels the token source when the waiting coroutine is cancelled.
            final class CancelSourceHandler extends Lambda implements Function1 {
                CancelSourceHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object cause) {
                    invoke((Throwable) cause);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable cause) {
                    cancellationTokenSource.cancel();
                }
            }
            cancellableContinuation.invokeOnCancellation(new CancelSourceHandler());
        }

        // getResult returns COROUTINE_SUSPENDED while the listener has not yet resumed; if it
        // already has, it returns the value or throws. The debug probe is told only about a real
        // suspension.
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast is unchecked and erased, so the original exception propagates as it is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (E) thrown;
    }
}
