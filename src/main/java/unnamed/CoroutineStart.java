package unnamed;

import kotlin.NoWhenBranchMatchedException;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public final boolean isLazy() {
        return this == LAZY;
    }

    /**
     * LAZY starts nothing here; running is left to a later explicit start.
     */
    public final <R, T> void invoke(Function2Type<? super R, ? super Continuation2<? super T>, ? extends Object> function2, R r, Continuation2<? super T> continuation2) {
        switch (this) {
            case DEFAULT:
                CancellableStarter.startCancellable(function2, r, continuation2, null, 4, null);
                break;
            case ATOMIC:
                CoroutineStarter.start(function2, r, continuation2);
                break;
            case UNDISPATCHED:
                UndispatchedStarter.startUndispatched(function2, r, continuation2);
                break;
            case LAZY:
                break;
            default:
                // Unreachable while the switch covers all four constants.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns a new array on each call, in declaration order.
     */
    public static final CoroutineStart[] allValues() {
        return new CoroutineStart[]{DEFAULT, LAZY, ATOMIC, UNDISPATCHED};
    }
}
