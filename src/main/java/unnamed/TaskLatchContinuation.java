package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.concurrent.CountDownLatch;

/**
 * Passes the latch and the task to the helper, which is expected to count the latch down once the
 * task finishes. Returns null because no result is needed.
 */
public final class TaskLatchContinuation implements Continuation {
    public final CountDownLatch latch;

    public TaskLatchContinuation(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Utils._lambda$awaitEvenIfOnMainThread$4(latch, task);
        return null;
    }
}
