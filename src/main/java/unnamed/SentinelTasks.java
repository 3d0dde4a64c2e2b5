/*
 * Shared coroutine sentinel symbols plus a saturating millisecond-to-nanosecond conversion.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class SentinelTasks {
   public static final Symbol removedTask = new Symbol("REMOVED_TASK");
   public static final Symbol closedEmpty = new Symbol("CLOSED_EMPTY");

   public static final Symbol getClosedEmpty() {
      return closedEmpty;
   }

   public static final long millisToNanos(long $this$millisToNanos) {
      // Zero or negative gives 0, and values from 9223372036854 up, whose product would pass
      // Long.MAX_VALUE, give Long.MAX_VALUE; for example 5 gives 5000000.
      return $this$millisToNanos <= 0L ? 0L : ($this$millisToNanos >= 9223372036854L ? Long.MAX_VALUE : $this$millisToNanos * 1000000L);
   }

   public static final Symbol getRemovedTask() {
      return removedTask;
   }
}
