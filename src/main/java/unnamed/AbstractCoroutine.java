/*
 * Base for a coroutine that is at once its own Job, Continuation and CoroutineScope. The
 * constructor links it under the parent Job and builds its context with itself as the Job.
 * resumeWith feeds the block's result into the Job's completion state machine. Once the Job
 * completes, onCompletionInternal routes the final state to onValue or onCancelledException, which
 * subclasses override.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;

import kotlin.coroutines.CoroutineContext;

public abstract class AbstractCoroutine<T> extends
        JobSupport implements
        Job,
        Continuation<T>,
        CoroutineScope
{
    /**
     * Parent context plus this coroutine, so this object replaces any parent Job under Job.Key for
     * code running in this scope.
     */
    public final CoroutineContext context;

    @Override
    public CoroutineContext getCoroutineContext()
    {
        return this.context;
    }

    public AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active)
    {
        super(active);
        if (initParentJob)
        {
            // Runs before context is assigned and uses the parent's Job, if the context has one,
            // so cancelling the parent reaches this coroutine.
            this.initParentJob((Job) parentContext.get(Job.Key));
        }

        this.context = parentContext.plus(this);
    }

    @Override
    public String cancellationExceptionMessage()
    {
        return DebugStringsKt.getClassSimpleName(this) + " was cancelled";
    }

    public void onCancelledException(Throwable cause, boolean handled)
    {
    }

    public void onValue(T value)
    {
    }

    @Override
    public final CoroutineContext getContext()
    {
        return this.context;
    }

    @Override
    public boolean isActive()
    {
        return super.isActive();
    }

    @Override
    public final void handleOnCompletionException$kotlinx_coroutines_core(Throwable exception)
    {
        CoroutineExceptionHandlerKt.handleCoroutineException(this.context, exception);
    }

    @Override
    public final void resumeWith(Object result)
    {
        // makeCompletingOnce returns COMPLETING_WAITING_CHILDREN while child jobs are still
        // running; completion then finishes later, when the last child ends, so resumeValue is
        // skipped here.
        Object state = this.makeCompletingOnce$kotlinx_coroutines_core(CompletionStateKt
                .toState(result));
        if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN)
        {
            return;
        }
        this.resumeValue(state);
    }

    @Override
    public String nameString$kotlinx_coroutines_core()
    {
        String coroutineName = CoroutineContextKt.getCoroutineName(this.context);
        if (coroutineName == null)
        {
            return super.nameString$kotlinx_coroutines_core();
        }
        // For a coroutine named loader this gives "loader": followed by the name from JobSupport.
        String specificName = "\"" + coroutineName + "\":" + super.nameString$kotlinx_coroutines_core();
        return specificName;
    }

    public void resumeValue(Object value)
    {
        this.afterCompletion(value);
    }

    public final <R> void startCoroutine(CoroutineStart start, R receiver, Function2<? super R, ? super Continuation<? super T>, ?> block)
    {
        start.invoke(block, receiver, (Continuation<? super T>) this);
    }

    @Override
    public final void onCompletionInternal(Object result)
    {
        // Failed or cancelled completions arrive wrapped in CompletedExceptionally; any other
        // state is the plain result value and is cast back to T.
        if (result instanceof CompletedExceptionally)
        {
            CompletedExceptionally completion = (CompletedExceptionally) result;
            onCancelledException(completion.cause, completion.getHandled());
        } else
        {
            onValue((T) result);
        }
    }
}
