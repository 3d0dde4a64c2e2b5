/*
 * Executor that runs each command on the calling thread and counts how many are running at once.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class CountingExecutor implements Executor {
    public AtomicInteger activeTasks = new AtomicInteger(0);

    public int getActiveTasks() {
        return this.activeTasks.get();
    }

    @Override
    public void execute(Runnable command) {
        this.activeTasks.incrementAndGet();
        try {
            command.run();
        } finally {
            // Done in finally so the count drops even when the command throws.
            this.activeTasks.decrementAndGet();
        }
    }
}
