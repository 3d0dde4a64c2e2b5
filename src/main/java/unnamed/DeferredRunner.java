package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one task on the main thread a little later, unless it is cancelled first: the nearby tab
 * schedules its reload when it starts (NearbyPlacesPresenter.runDeferredLoad) and cancels it when
 * the places arrive first (applyPlaces). A new schedule replaces the pending task.
 */
public class DeferredRunner {
    /** Same pause the nearby tab uses before its other deferred list updates. */
    public static final long DELAY_MS = 1500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public synchronized void schedule(Runnable task) {
        cancel();
        pending = task;
        handler.postDelayed(task, DELAY_MS);
    }

    public synchronized void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
