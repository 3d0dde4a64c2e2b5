/*
 * Declares the receiving side of a channel: suspend-style methods take a Continuation2 and return
 * Object, alongside polling, cancellation and iteration.
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelResult;

import java.util.concurrent.CancellationException;

/**
 * Channel from which elements are only received.
 */
public interface ReceiveOnlyChannel<E> {
    Object poll();

    void cancel(CancellationException cause);

    Object receiveCatching(Continuation2<? super ChannelResult<? extends E>> $completion);

    Object receive(Continuation2<? super E> $completion);
    ChannelIterator<E> iterator();
}
