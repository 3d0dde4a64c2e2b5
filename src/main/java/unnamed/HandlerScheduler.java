package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * All tasks run on the main thread's looper.
 */
public class HandlerScheduler implements TaskScheduler {
    public final Handler handler = wj0.a(Looper.getMainLooper());

    @Override
    public void cancel(Runnable r) {
        // Removes only pending posts of this exact Runnable; one already running is unaffected.
        handler.removeCallbacks(r);
    }

    @Override
    public void postDelayed(long delay, Runnable r) {
        // The delay is in milliseconds; argument order is swapped relative to Handler.postDelayed.
        handler.postDelayed(r, delay);
    }
}
