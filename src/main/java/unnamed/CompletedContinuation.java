/*
 * Immutable value holding a continuation's result together with an optional cancel handler,
 * onCancellation callback, idempotent-resume token and cancel cause. equals, hashCode and toString
 * all use the five fields. copy and copyWithDefaults build modified instances, and isCancelled and
 * invokeHandlers act on the cancel state.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedContinuation {
    public final CancelHandler cancelHandler;
    public final Throwable cancelCause;
    public final Object idempotentResume;
    public final UnaryFunction<Throwable, Unit> onCancellation;
    public final Object result;

    public final CompletedContinuation copy(Object p0, CancelHandler p1, UnaryFunction<? super Throwable, Unit> p2, Object p3, Throwable p4) {
        return new CompletedContinuation(p0, p1, p2, p3, p4);
    }

    public boolean equals(Object p0) {
        CompletedContinuation completedContinuation;
        // Compares the fields with null-tolerant equality in the order result, cancelHandler,
        // onCancellation, idempotentResume, cancelCause.
        return this == p0 || ((p0 instanceof CompletedContinuation) && Intrinsics.areEqual(this.result, (completedContinuation = (CompletedContinuation) p0).result) && Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) && Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause));
    }

    public int hashCode() {
        Object result = this.result;
        int i = 0;
        int hashCode = result == null ? 0 : result.hashCode();
        CancelHandler cancelHandler = this.cancelHandler;
        int hashCode2 = cancelHandler == null ? 0 : cancelHandler.hashCode();
        UnaryFunction<Throwable, Unit> unaryFunction = this.onCancellation;
        int hashCode3 = unaryFunction == null ? 0 : unaryFunction.hashCode();
        Object obj = this.idempotentResume;
        int hashCode4 = obj == null ? 0 : obj.hashCode();
        Throwable th = this.cancelCause;
        if (th != null) {
            i = th.hashCode();
        }
        // Each null field contributes 0 and the fields are combined with the multiplier 31, so
        // instances that are equal by equals hash alike.
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + i;
    }

    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }

    public CompletedContinuation(Object result, CancelHandler cancelHandler, UnaryFunction<? super Throwable, Unit> unaryFunction, Object obj, Throwable th) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        // Unchecked cast from the wildcard parameter type to the field's declared type.
        this.onCancellation = (UnaryFunction<Throwable, Unit>) unaryFunction;
        this.idempotentResume = obj;
        this.cancelCause = th;
    }

    /**
     * Default-argument constructor: each set bit in i nulls the matching parameter (2
     * cancelHandler, 4 onCancellation, 8 idempotentResume, 16 cancelCause). result has no default,
     * so bit 1 is ignored. For example, i = 6 keeps only the result, idempotentResume and
     * cancelCause passed in.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, UnaryFunction unaryFunction, Object obj, Throwable th, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(result, (i & 2) != 0 ? null : cancelHandler, (i & 4) != 0 ? null : unaryFunction, (i & 8) != 0 ? null : obj, (i & 16) != 0 ? null : th);
    }

    /**
     * Each set bit in i takes that field from self instead of from the argument (1 result, 2
     * cancelHandler, 4 onCancellation, 8 idempotentResume, 16 cancelCause). For example, i = 30
     * changes only the result. obj2 is not read.
     */
    public static CompletedContinuation copyWithDefaults(CompletedContinuation self, Object result, CancelHandler cancelHandler, UnaryFunction unaryFunction, Object obj, Throwable th, int i, Object obj2) {
        Object obj3 = result;
        if ((i & 1) != 0) {
            obj3 = ((CompletedContinuation) self).result;
        }
        CancelHandler cancelHandler2 = cancelHandler;
        if ((i & 2) != 0) {
            cancelHandler2 = ((CompletedContinuation) self).cancelHandler;
        }
        UnaryFunction<Throwable, Unit> unaryFunction2 = unaryFunction;
        if ((i & 4) != 0) {
            unaryFunction2 = ((CompletedContinuation) self).onCancellation;
        }
        Object obj4 = obj;
        if ((i & 8) != 0) {
            obj4 = ((CompletedContinuation) self).idempotentResume;
        }
        Throwable th2 = th;
        if ((i & 16) != 0) {
            th2 = ((CompletedContinuation) self).cancelCause;
        }
        return ((CompletedContinuation) self).copy(obj3, cancelHandler2, unaryFunction2, obj4, th2);
    }

    public final boolean isCancelled() {
        // Cancelled exactly when a cause was recorded.
        return this.cancelCause != null;
    }

    /**
     * Runs the cancel handler first and then onCancellation, each only if present, both with the
     * same cause and through the given continuation.
     */
    public final void invokeHandlers(CancellableContinuationImpl<?> cancellableContinuation, Throwable th) {
        CancelHandler cancelHandler = this.cancelHandler;
        if (cancelHandler != null) {
            cancellableContinuation.callCancelHandler(cancelHandler, th);
        }
        UnaryFunction<Throwable, Unit> unaryFunction = this.onCancellation;
        if (unaryFunction != null) {
            cancellableContinuation.callOnCancellation(unaryFunction, th);
        }
    }
}
