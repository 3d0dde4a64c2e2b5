/*
 * Declares the send side of a channel: a closed-for-send check, a non-suspending and a suspending
 * send, close with a cause, and a close callback. DefaultImpls.closeDefault performs a close call
 * in which the cause may be omitted.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SendChannel<E> {
    boolean isClosedForSend();
    Object offerValue(final E element);
    Object sendSuspend(final E element, final Continuation<? super Unit> completion);
    boolean closeWith(final Throwable cause);
    void setOnClose(Function1<? super Throwable, Unit> callback);

  final class DefaultImpls {

    // Bit 0 of the mask marks the cause as left at its default of null.
    public static boolean closeDefault(SendChannel channel, Throwable cause, int mask, Object marker) {
	  // Any non-null marker is rejected before the channel is touched.
	  if (marker != null) {
       throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
	  } else {
        if ((mask & 1) != 0) {
          cause = null;
        }
        return channel.closeWith(cause);
      }
  }
 }
}
