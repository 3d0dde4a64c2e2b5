/*
 * Process-wide TaskExecutor that forwards disk-IO, main-thread and is-main-thread calls to a
 * replaceable delegate, which starts as a DefaultTaskExecutor. getInstance creates the single
 * instance lazily. The two static executors route work through that instance: serialExecutor posts
 * to the main thread and parallelExecutor runs on the disk-IO executor.
 */
package unnamed;

import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

public class TaskExecutorHolder extends TaskExecutor {

    /**
     * Volatile so that the unlocked read in getInstance sees a fully built instance published by
     * another thread.
     */
    public volatile static TaskExecutorHolder instance = null;

    public TaskExecutor delegate;

    // Both fields start out referring to the same default executor.
    public TaskExecutor initialDelegate = delegate = new DefaultTaskExecutor();

    public static final Executor serialExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            getInstance().postToMainThread(runnable);
        }
    };

    public static final Executor parallelExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            getInstance().executeOnDiskIO(runnable);
        }
    };

    public static TaskExecutorHolder getInstance() {
        if (instance != null) {
            return instance;
        }
        // Rechecking under the class lock stops two threads that both saw null from creating two
        // instances.
        synchronized (TaskExecutorHolder.class) {
            if (instance == null) {
                instance = new TaskExecutorHolder();
            }
            return instance;
        }
    }

    public static Executor getSerialExecutor() {
        return serialExecutor;
    }

    public static Executor getParallelExecutor() {
        return parallelExecutor;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }
}
