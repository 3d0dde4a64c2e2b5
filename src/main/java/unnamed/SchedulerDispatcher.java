/*
 * Coroutine dispatcher that runs submitted blocks on a CoroutineScheduler it creates and owns. The
 * constructor stores the four pool settings first and then uses them to build the scheduler.
 * dispatch, dispatchYield and dispatchTask all forward to that single scheduler instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TaskContext;

public class SchedulerDispatcher extends ClosableResource {
   public final int corePoolSize;
   public final int maxPoolSize;
   public final long idleWorkerKeepAliveNs;
   public final String schedulerName;
   public CoroutineScheduler scheduler;

   public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
      this.corePoolSize = corePoolSize;
      this.maxPoolSize = maxPoolSize;
      this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
      this.schedulerName = schedulerName;
      // Must run after the four fields are set, because createScheduler reads them. If moved
      // earlier, it would see zeros and a null name.
      this.scheduler = this.createScheduler();
   }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // dispatch and dispatchYield differ only in the boolean and the int passed to m: false
        // with 6 here, and true with 2 below.
        CoroutineScheduler.m(this.scheduler, block, null, false, 6, null);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        CoroutineScheduler.m(this.scheduler, block, null, true, 2, null);
    }

    public final CoroutineScheduler createScheduler() {
        return new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
    }

    public final void dispatchTask(Runnable block, TaskContext context, boolean tailDispatch) {
        // Passes the task context and the tail flag through unchanged.
        this.scheduler.k(block, context, tailDispatch);
    }
}
