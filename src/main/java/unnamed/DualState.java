/*
 * Bundles three Compose snapshot states, two of the value type and one boolean, so composables
 * that read them are invalidated when a setter changes a value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holds a primary and a secondary state value together with a boolean flag state.
 */
public final class DualState<S> {

    public final MutableState<S> primary;
    public final MutableState<S> secondary;
    public final MutableState<Boolean> flag;
    public static final int INITIAL = 0;

    public DualState(S initial) {
        // Primary and secondary both start from the same initial value; under the structural
        // equality policy, setting a value equal by equals to the current one does not count as a
        // change.
        this.primary = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        this.secondary = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        this.flag = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.<Boolean>structuralEqualityPolicy());
    }

    public final S getPrimary() {
        return (S) this.primary.getValue();
    }

    public final S getSecondary() {
        return (S) this.secondary.getValue();
    }

    public final void setPrimary(S s) {
        this.primary.setValue(s);
    }

    public final void setFlag(boolean z) {
        this.flag.setValue(z);
    }

    public final void setSecondary(S s) {
        this.secondary.setValue(s);
    }
}
