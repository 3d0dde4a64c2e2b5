/*
 * Pairs an unlocked coroutine Mutex with a Compose snapshot state that starts at null and uses
 * structural equality; getStateValue casts the current value to SnackbarData.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class StateHolder {

    public final Mutex mutex = MutexKt.Mutex(false);

    public final MutableState state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public final SnackbarData getStateValue() {
        return (SnackbarData) state.getValue();
    }
}
