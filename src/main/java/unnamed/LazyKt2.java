/*
 * Builds LazyValue instances by LazyMode: SYNCHRONIZED gives SynchronizedLazy, PUBLICATION gives
 * SafeLazyImpl and NONE gives LazyValue2. lazyNoMode skips the switch and always returns
 * SynchronizedLazy, matching SYNCHRONIZED.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public class LazyKt2 {
    public static final <T> LazyValue<T> lazy(LazyMode lazyMode, Function0<? extends T> function0) {
        Intrinsics.checkNotNullParameter(lazyMode, "mode");
        Intrinsics.checkNotNullParameter(function0, "initializer");
        switch (lazyMode) {
            case SYNCHRONIZED:
                return new SynchronizedLazy((Function0) function0, (Object) null, 2, (DefaultConstructorMarker) null);
            case PUBLICATION:
                return new SafeLazyImpl(function0);
            case NONE:
                return new LazyValue2(function0);
            default:
                // Reached only by an enum constant outside the three handled cases; null mode is
                // already rejected by the check above.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final <T> LazyValue<T> lazyNoMode(Function0<? extends T> function0) {
        Intrinsics.checkNotNullParameter(function0, "initializer");
        return new SynchronizedLazy(function0, (Object) null, 2, (DefaultConstructorMarker) null);
    }
}
