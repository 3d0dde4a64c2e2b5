/*
 * Selects how a coroutine body is started, with invoke passing the body, receiver and continuation
 * to the matching kotlinx starter.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public final boolean isLazy() {
        return this == LAZY;
    }

    /**
     * DEFAULT starts the body so it can be cancelled, ATOMIC uses a plain start, and UNDISPATCHED
     * runs it straight away on the calling thread. LAZY starts nothing here.
     */
    public final <R, T> void invoke(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R r, Continuation<? super T> continuation2) {
        switch (this) {
            case DEFAULT:
                CancellableKt.startCoroutineCancellable(function2, r, continuation2);
                break;
            case ATOMIC:
                ContinuationKt.startCoroutine(function2, r, continuation2);
                break;
            case UNDISPATCHED:
                UndispatchedKt.startCoroutineUndispatched(function2, r, continuation2);
                break;
            case LAZY:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns a new array on every call, in declaration order.
     */
    public static final CoroutineStart[] allValues() {
        return new CoroutineStart[]{DEFAULT, LAZY, ATOMIC, UNDISPATCHED};
    }
}
