/*
 * Channel variant with no buffer of its own that never reports full. offerInternal retries the
 * base offer; when that fails, it queues the element as a buffered send. cancelPendingSends takes
 * pending sends given either as a single send or as a list. Buffered elements go to the
 * undelivered-element handler, and other sends are resumed as closed with the given value.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

import kotlinx.coroutines.internal.UndeliveredElementException;

public class UnlimitedChannel<E> extends ChannelBase<E> {
    public UnlimitedChannel(UnaryFunction<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public final boolean isBufferEmpty() {
        // With no buffer, every buffer query reports empty and never full.
        return true;
    }

    @Override
    public final boolean isBufferAlwaysEmpty() {
        return true;
    }

    @Override
    public final boolean isBufferFull() {
        return false;
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public void cancelPendingSends(Object closed, Receiver<?> value) {
        // Handler failures are held in this variable and thrown only after every pending send has
        // been handled.
        UndeliveredElementException exception = null;
        if(closed != null) {
            PendingSend send;
            UnaryFunction handler;
            if(!(closed instanceof ArrayList)) {
                send = (PendingSend) closed;
                if(send instanceof SendChannelBase.Buffered) {
                    handler = this.onUndeliveredElement;
                    if(handler != null) {
                        exception = UndeliveredElementCalls.callCatching(handler, ((SendChannelBase.Buffered)send).element, null);
                    }
                }
                else {
                    send.resumeClosed(value);
                }
            }
            else {
                ArrayList list = (ArrayList) closed;
                // The list is processed from its last element to its first.
                for(int index = list.size() - 1; -1 < index; --index) {
                    send = (PendingSend) list.get(index);
                    if(send instanceof SendChannelBase.Buffered) {
                        handler = this.onUndeliveredElement;
                        if(handler != null) {
                            // callCatching receives the exception collected so far, and its return
                            // value replaces it.
                            exception = UndeliveredElementCalls.callCatching(handler, ((SendChannelBase.Buffered)send).element, exception);
                        }
                        else {
                            exception = null;
                        }
                    }
                    else {
                        send.resumeClosed(value);
                    }
                }
            }

            if(exception != null) {
                throw exception;
            }

        }
    }

    @Override
    public Object offerInternal(E element) {
        Object result;
        while(true) {
            result = super.offerInternal(element);
            ChannelFactory success = QueueStatus2.OFFER_SUCCESS;
            // A success from the base offer is returned unchanged.
            if(result == success) {
                return success;
            }

            if(result == QueueStatus2.OFFER_FAILED) {
                // After a failed offer, the element is queued as a buffered send. A null result
                // means it was queued and counts as success. A Receiver result is returned to the
                // caller, and any other result retries the loop.
                ReceiveOrClosed<?> receiveOrClosed = this.sendBuffered(element);
                if(receiveOrClosed == null) {
                    return success;
                }

                if((receiveOrClosed instanceof Receiver)) {
                    return receiveOrClosed;
                }

            }
            else {
                break;
            }
        }

        // Any other base result ends the loop. A Receiver is returned, and anything else is
        // treated as an illegal state.
        if((result instanceof Receiver)) {
            return result;
        }

        throw new IllegalStateException(("Invalid offerInternal result " + result).toString());
    }
}
