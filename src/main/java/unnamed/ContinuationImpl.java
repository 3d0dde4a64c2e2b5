/*
 * Kotlin coroutine continuation that keeps its own CoroutineContext and caches the intercepted
 * form of itself. intercepted asks the context's ContinuationInterceptor once and stores the
 * result. releaseIntercepted returns that cached wrapper to the same interceptor and then marks
 * the slot completed.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    private final CoroutineContext _context;
    private transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation<Object> completion, CoroutineContext coroutineContext) {
        super(completion);
        this._context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> intercepted = this.intercepted;
        if (intercepted == null) {
            ContinuationInterceptor interceptor = getContext().get(ContinuationInterceptor.Key);
            // With no interceptor, or when the interceptor returns null, the continuation stands
            // for itself.
            if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
                intercepted = this;
            }
            this.intercepted = intercepted;
        }

        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        // Nothing is released when interception never ran or produced this object itself.
        if (intercepted != null && intercepted != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
        }

        // This is set even when nothing was released, so a later intercepted() returns the
        // completed marker instead of asking the interceptor again.
        this.intercepted = kotlin.coroutines.jvm.internal.CompletedContinuation.INSTANCE;
    }

    public ContinuationImpl(Continuation<Object> completion) {
        // Takes the completion's context. A null completion leaves the context null, which
        // getContext rejects through checkNotNull.
        this(completion, completion != null ? completion.getContext() : null);
    }
}
