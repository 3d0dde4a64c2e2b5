package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/**
 * Counts the latch down once the task finishes. Returns null because no result is needed.
 */
public final class TaskLatchContinuation implements Continuation {
    public final CountDownLatch latch;

    public TaskLatchContinuation(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final Object then(Task task) throws Exception {
        latch.countDown();
        return null;
    }
}
