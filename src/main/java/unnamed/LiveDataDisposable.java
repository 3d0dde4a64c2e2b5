package unnamed;

import androidx.lifecycle.LiveData;

public final class LiveDataDisposable implements Disposable2 {
    public final LiveData liveData;
    public final Observer2 observer;

    public LiveDataDisposable(LiveData liveData, Observer2 observer) {
        super();
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        // Detaching the observer stops the LiveData from writing into the state after disposal.
        liveData.removeObserver(observer);
    }

}
