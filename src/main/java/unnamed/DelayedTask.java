/*
 * Abstract Runnable that carries a delay and a Task, with defaults of zero delay and
 * NoOpTask.INSTANCE.
 */
package unnamed;

public abstract class DelayedTask implements Runnable {
   public long delay;
   public Task task;

   public DelayedTask(long delay, Task task) {
      this.delay = delay;
      this.task = task;
   }

   public DelayedTask() {
      this(0L, NoOpTask.INSTANCE);
   }
}
