/*
 * Lock-free task queue of DelayedTask items, created non-single-consumer.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

public final class AnalyticsPollsListHolder extends LockFreeTaskQueue<DelayedTask> {
  public AnalyticsPollsListHolder() {
    super(false);
  }
}
