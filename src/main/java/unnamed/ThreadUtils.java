/*
 * Supplies two threading helpers: a single-thread executor that starts its thread on demand, and a
 * Handler bound to the main looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils
{
    public static ThreadPoolExecutor newNamedExecutor(final String name) {
        final ThreadFactory threadFactory = r -> {
            final Thread thread = new Thread(r, name);
            thread.setPriority(10);
            return thread;
        };
        // Core size 0, maximum 1 and an unbounded deque make tasks queue and run one at a time in
        // submission order on a thread named name at priority 10, which ends after 15 idle
        // seconds.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }
    
    public static Handler getMainHandler() {
        // From API 28 the handler comes from Handler.createAsync, whose messages are not held back
        // by synchronization barriers; older versions get a plain Handler.
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerFactory.createAsync(Looper.getMainLooper());
        }
        return new Handler(Looper.getMainLooper());
    }
    
    public static class AsyncHandlerFactory
    {
        public static Handler createAsync(final Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
