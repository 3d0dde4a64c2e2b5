/*
 * Exposes a general executor, a direct run method and a serial scheduler.
 */
package unnamed;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.concurrent.Executor;

public interface AppExecutors {
    Executor getExecutor();

    void execute(Runnable runnable);

    SerialExecutor getScheduler();
}
