/*
 * Starts suspend lambdas that take a receiver as coroutines. Each function creates the coroutine
 * and intercepts it with the dispatcher from the completion's context. The lambda's result or
 * exception is then reported to completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutineUtilsKt {
    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2Type, R r, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(function2Type, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Resuming with Unit runs the body at once, up to its first suspension.
        IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2Type, r, completion)).resumeWith(Unit.INSTANCE);
    }

    public static final <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2Type, R r, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(function2Type, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Nothing runs until the returned continuation is resumed with Unit, and SafeContinuation
        // allows only one such resume.
        return new SafeContinuation<>(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2Type, r, completion)), IntrinsicsKt.getCOROUTINE_SUSPENDED());
    }
}
