/*
 * Adapts a Runnable to a Callable that runs the task on the calling thread and returns a fixed
 * result.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

public final class TaskCallable implements Callable {
   public final Runnable task;
   public final Object result;

   public TaskCallable(Runnable task, Object result) {
      this.task = task;
      this.result = result;
   }

   @Override
   public final Object call() throws Exception {
      // The inner callable's return value is ignored; exceptions thrown by the task propagate from
      // call.
      Executors.callable(this.task, this.result).call();
      return this.result;
   }
}
