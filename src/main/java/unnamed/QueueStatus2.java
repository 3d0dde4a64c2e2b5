/*
 * Holds shared sentinel Symbol constants that mark queue states and outcomes; as single static
 * instances they can be told apart from real queue elements by reference.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

// marker values for queue operation states and results
public final class QueueStatus2 {
   public static final Symbol EMPTY = new Symbol("EMPTY");

   public static final Symbol OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");

   public static final Symbol OFFER_FAILED = new Symbol("OFFER_FAILED");

   public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");

   public static final Symbol ENQUEUE_FAILED = new Symbol("ENQUEUE_FAILED");

   public static final Symbol ON_CLOSE_HANDLER_INVOKED = new Symbol("ON_CLOSE_HANDLER_INVOKED");
}
