package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StateHolders {
    /**
     * Picks the frame clock lazily on first access, using MainLooperSelector.
     */
    public static final Lazy<MonotonicFrameClock> defaultPolicy = LazyKt__LazyJVMKt.lazy(MainLooperSelector.INSTANCE);

    /**
     * Only policy is checked; a null value is accepted.
     */
    public static final <T> SnapshotMutableState<T> create(T value, SnapshotMutationPolicy<T> policy) {
        Intrinsics.checkNotNullParameter(policy, "policy");
        return new ParcelableSnapshotMutableState<>(value, policy);
    }
}
