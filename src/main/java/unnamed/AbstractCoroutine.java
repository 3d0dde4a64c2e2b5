package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

/**
 * Base for a coroutine that is its own Job and continuation. Subclasses see the outcome through
 * onValue or onCancelledException.
 */
public abstract class AbstractCoroutine<T> extends
        Job3 implements
        Job2,
        Continuation2<T>,
        CoroutineScope
{
    public final CoroutineContext context;

    @Override
    public CoroutineContext getCoroutineContext()
    {
        return this.context;
    }

    public AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active)
    {
        super(active);
        // The parent Job is linked only when asked, and before this coroutine's own context is
        // built.
        if (initParentJob)
        {
            this.initParentJob((Job2) parentContext.get(Job2.Key));
        }

        // Adding this job to the parent context makes it the Job seen by anything started from
        // this context.
        this.context = parentContext.plus(this);
    }

    @Override
    public String cancellationMessage()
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
    public final void handleJobException(Throwable exception)
    {
        ExceptionHandlers.handleCoroutineException(this.context, exception);
    }

    @Override
    public final void resumeWith(Object result)
    {
        Object state = this.makeCompletingOnce(CoroutineHelper
                .toState$default(result, null, 1, null));
        // While children are still running, completion is deferred and resumeValue is not called
        // here.
        if (state == CompletedResult.COMPLETING_WAITING_CHILDREN)
        {
            return;
        }
        this.resumeValue(state);
    }

    @Override
    public String nameString()
    {
        // With a name such as loader, the result is "loader": followed by the default string.
        String coroutineName = CoroutineNameHelper.getCoroutineName(this.context);
        if (coroutineName == null)
        {
            return super.nameString();
        }
        String specificName = "\"" + coroutineName + "\":" + super.nameString();
        return specificName;
    }

    public void resumeValue(Object value)
    {
        this.afterCompletion(value);
    }

    /**
     * start decides how block runs on receiver, with this coroutine receiving the result.
     */
    public final <R> void startCoroutine(CoroutineStart start, R receiver, Function2Type<? super R, ? super Continuation2<? super T>, ?> block)
    {
        start.invoke(block, receiver, (Continuation2<? super T>) this);
    }

    @Override
    public final void completeResult(Object result)
    {
        // A CompletionState means failure or cancellation. Any other value is taken as the
        // successful T.
        if (result instanceof CompletionState)
        {
            CompletionState completion = (CompletionState) result;
            onCancelledException(completion.cause, completion.isHandled());
        } else
        {
            onValue((T) result);
        }
    }
}
