/*
 * Effect result that, when Compose disposes the effect, unregisters the stored observer from the
 * stored LiveData, undoing the observe call made in observeAsState.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class LiveDataDisposable implements DisposableEffectResult {
    public final LiveData liveData;
    public final Observer observer;

    public LiveDataDisposable(LiveData liveData, Observer observer) {
        super();
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        liveData.removeObserver(observer);
    }

}
