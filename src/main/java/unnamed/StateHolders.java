/*
 * Provides a lazily created default frame clock and a factory for snapshot-backed mutable state.
 */
package unnamed;

import androidx.compose.runtime.ActualAndroid_androidKt;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class StateHolders {
    /**
     * Picks the frame clock lazily on first access, through runtime's own main-looper selector
     * (the one MainLooperSelector copies).
     */
    public static final Lazy<MonotonicFrameClock> defaultPolicy = LazyKt.lazy(ActualAndroid_androidKt::getDefaultMonotonicFrameClock);

    /**
     * The policy must be non-null, but the value may be null; the returned state is parcelable and
     * uses the policy to decide whether a new value counts as a change.
     */
    public static final <T> SnapshotMutableState<T> create(T value, SnapshotMutationPolicy<T> policy) {
        Intrinsics.checkNotNullParameter(policy, "policy");
        return new ParcelableSnapshotMutableState<>(value, policy);
    }
}
