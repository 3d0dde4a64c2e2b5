/*
 * Base for named units of work placed on an OkHttp TaskQueue; subclasses supply run. Each task
 * carries a repeatable flag and a deadline field that starts at -1 and is set from outside. A task
 * belongs to one queue for life: setQueue stores the first queue, returns quietly for the same
 * queue again, and throws for any other queue.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.concurrent.TaskQueue;

public abstract class QueuedTask {

    private final String name;
    private final boolean repeatable;
    private long deadline;

    private TaskQueue queue;

    public QueuedTask(String name, boolean repeatable) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.repeatable = repeatable;
        this.deadline = -1L;
    }

    public final boolean isRepeatable() {
        return this.repeatable;
    }

    public final String getName() {
        return this.name;
    }

    public final long getDeadline() {
        return this.deadline;
    }

    public final TaskQueue getQueue() {
        return this.queue;
    }

    public final void setQueue(TaskQueue queue) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        TaskQueue taskQueue = this.queue;
        if (taskQueue == queue) {
            return;
        }
        if (taskQueue == null) {
            this.queue = queue;
            return;
        }
        throw new IllegalStateException("task is in multiple queues".toString());
    }

    public final void setDeadline(long j) {
        this.deadline = j;
    }

    public String toString() {
        return this.name;
    }

    public abstract long run();
}
