/*
 * Wraps a Runnable as a delayed task whose run always calls task.afterTask once the runnable
 * finishes, even when it throws.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;

public final class TrackedRunnable extends DelayedTask {
    public final Runnable runnable;

    public TrackedRunnable(Runnable delayed, long delay, Task task) {
        super(delay, task);
        this.runnable = delayed;
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } finally {
            this.task.afterTask();
        }
    }

    @Override
    public String toString() {
        // Formats as Task[class@hexaddress, delay, task] to identify the wrapped runnable.
        return "Task[" + DebugStringsKt.getClassSimpleName(this.runnable) + "@" + DebugStringsKt.getHexAddress(this.runnable) + ", " + this.delay + ", " + this.task + "]";
    }
}
