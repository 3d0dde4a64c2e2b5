/*
 * Dispatcher contract for resuming a continuation, or running a block, after a delay. Defaults
 * supplies a scheduleDelayedTask body that hands the call to the shared DelayExecutor instance and
 * ignores the dispatcher argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;

public interface ScheduledDispatcher2 {
     void scheduleResume(long j, Continuation<? super Unit> continuation);

    Disposable3 scheduleDelayedTask(long j, Runnable runnable, CoroutineContext coroutineContext);

   final  class Defaults {
        public static  Disposable3 scheduleDelayedTask(ScheduledDispatcher2 this_scheduleDelayedTask, long time, Runnable block, CoroutineContext context) {
            return DelayExecutor.getInstance().scheduleDelayedTask(time,block,context);
        }
    }
}
