package unnamed;

import com.google.firebase.concurrent.PausableExecutorServiceImpl;

import java.util.concurrent.Callable;

/**
 * Runs the task, then returns the fixed result given at construction, whatever the task did.
 */
public final class TaskCallable implements Callable {
   public final Runnable task;
   public final Object result;

   public TaskCallable(Runnable task, Object result) {
      this.task = task;
      this.result = result;
   }

   @Override
   public final Object call() throws Exception {
      // The runnable's exceptions propagate to the caller of call.
      PausableExecutorServiceImpl._lambda$submit$0(this.task, this.result);
      return this.result;
   }
}
