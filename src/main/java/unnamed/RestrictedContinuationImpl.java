/*
 * Continuation base that pins coroutines to the empty context: the constructor rejects a
 * completion with any other context, and getContext always returns EmptyCoroutineContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * Base class for coroutines that restrict suspension; they only run in the empty coroutine context.
 */
public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
    public RestrictedContinuationImpl(final Continuation<Object> completion) {
        super(completion);
        // A null completion is accepted; the identity check works because EmptyCoroutineContext is
        // a single shared object.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
