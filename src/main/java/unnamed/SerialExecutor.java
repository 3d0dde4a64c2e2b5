/*
 * Wraps each task so that, when it returns or throws, the next wrapper is polled from taskQueue
 * and handed to the delegate; at most one task at a time is with the delegate. runningTask is
 * non-null while a handed-over wrapper has not yet finished, and execute starts the chain only
 * when it is null. Both methods synchronize on this instance, so the queue and runningTask change
 * together.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs submitted tasks one after another on the delegate executor. */
public class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> taskQueue = new ArrayDeque<>();
    public final Executor delegate;
    public Runnable runningTask;

    public SerialExecutor(Executor executor) {
        this.delegate = executor;
    }

    public synchronized void scheduleNext() {
        Runnable runnable = this.taskQueue.poll();
        this.runningTask = runnable;
        if (runnable != null) {
            this.delegate.execute(runnable);
        }
    }

    @Override
    public synchronized void execute(final Runnable runnable) {
        this.taskQueue.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    SerialExecutor.this.scheduleNext();
                }
            }
        });
        if (this.runningTask == null) {
            scheduleNext();
        }
    }
}
