/*
 * Runs WorkManager's delayed runnables on the main thread through an asynchronous Handler, whose
 * messages are not held back by synchronization barriers. cancel removes any pending posts of the
 * same runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.core.os.HandlerCompat;
import androidx.work.RunnableScheduler;

public class HandlerScheduler implements RunnableScheduler {
    public final Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());

    @Override
    public void cancel(Runnable r) {
        handler.removeCallbacks(r);
    }

    @Override
    public void scheduleWithDelay(long delay, Runnable r) {
        handler.postDelayed(r, delay);
    }
}
