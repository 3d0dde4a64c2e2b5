/*
 * LiveData observer that writes each emitted value into a Compose MutableState, so composables
 * that read that state recompose.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

public final class LiveDataObserver implements Observer {
    public final MutableState state;

    public LiveDataObserver(MutableState mutableState1) {
        super();
        state = mutableState1;
    }

    @Override
    public final void onChanged(Object object) {
        state.setValue(object);
    }

}
