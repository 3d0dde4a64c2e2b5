/*
 * Implements a channel whose buffer holds at most one element, replacing any unreceived element
 * with the newest one. offerInternal first tries to hand an element straight to a queued receiver;
 * otherwise it stores the element in value, where pollInternal later takes it and resets value to
 * EMPTY. The ReentrantLock guards value and also covers enqueueReceiveInternal, so queueing a
 * receiver and offering an element do not interleave. Replaced or discarded elements go to
 * onUndeliveredElement through updateValue, whose caller must hold the lock.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * Channel that conflates all sent to it elements so that receiver always gets the most recently
 * sent element. Only the most recently sent element is received, while previously sent
 * elements that were not received are lost.
 */
public class ConflatedChannel<E> extends AbstractChannel<E> {
    /**
     * Shared by every method that reads or writes value and by receiver enqueueing, so all buffer
     * decisions see one consistent state.
     */
    public final ReentrantLock lock = new ReentrantLock();

    // guarded by lock
    public Object value = AbstractChannelKt.EMPTY;

    public ConflatedChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public boolean enqueueReceiveInternal(Receive<? super E> receive) {
        // Queueing a receiver under the same lock as offerInternal keeps it from slipping in after
        // an offer has found no waiting receiver but before that offer stores its element.
        lock.lock();
        try {
            return super.enqueueReceiveInternal(receive);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isBufferEmpty() {
        lock.lock();
        try {
            return value == AbstractChannelKt.EMPTY;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onCancelIdempotent(boolean wasClosed) {
        UndeliveredElementException undeliveredElementException;
        lock.lock();
        try {
            // Drops any stored element. A failure in the undelivered-element handler is held
            // rather than thrown, so the lock is released and super.onCancelIdempotent still runs.
            undeliveredElementException = updateValue(AbstractChannelKt.EMPTY);
        } finally {
            lock.unlock();
        }
        super.onCancelIdempotent(wasClosed);
        // The handler failure is reported only after the base cancellation has finished.
        if (undeliveredElementException != null) {
            throw undeliveredElementException;
        }
    }

    @Override
    public Object pollInternal() {
        Object result;
        lock.lock();
        try {
            result = this.value;
            // A stored element is returned even after close, so elements sent before closing can
            // still be received. Only an empty buffer reports the Closed token, or POLL_FAILED
            // when the channel is still open.
            if (result == AbstractChannelKt.EMPTY) {
                // when buffer is empty --> return cached closed or failure
                Object closed = getClosedForSend();
                return closed == null ? AbstractChannelKt.POLL_FAILED : closed;
            }
            // clear value, shall return successfully
            this.value = AbstractChannelKt.EMPTY;
        } finally {
            lock.unlock();
        }
        // Returned after unlocking; value is already EMPTY, so a second poll fails or reports
        // close.
        return result;
    }

    /**
     * The caller must hold lock, as every caller here does. Example: with A stored and no
     * receiver, storing B passes A to onUndeliveredElement and leaves B in value; with value
     * EMPTY, nothing is reported. Returns the handler's caught exception, or null when nothing was
     * displaced or no handler is set.
     */
    public final UndeliveredElementException updateValue(Object value) {
        Object oldValue = this.value;
        UndeliveredElementException undeliveredElementException = null;
        // if something was sent and not received --> add to undelivered
        if (oldValue != AbstractChannelKt.EMPTY) {
            Function1<E, Unit> onUndelivered = onUndeliveredElement;
            if (onUndelivered != null) {
                undeliveredElementException = OnUndeliveredElementKt.callUndeliveredElementCatchingException$default(
                        onUndelivered, oldValue, null, 2, null);
            }
        }
        this.value = value;
        return undeliveredElementException;
    }

    @Override
    public String getBufferDebugString() {
        lock.lock();
        try {
            return "(value=" + value + ")";
        } finally {
            lock.unlock();
        }
    }

    // result is `OFFER_SUCCESS | Closed`
    @Override
    public Object offerInternal(E element) {
        ReceiveOrClosed<E> receive = null;
        lock.lock();
        try {
            // A closed channel rejects the element and returns the Closed token itself.
            Closed<?> closed = getClosedForSend();
            if (closed != null) {
                return closed;
            }
            // try to hand the element to a waiting receiver
            if (value == AbstractChannelKt.EMPTY) {
                // Receivers can only be waiting when the buffer is empty, so they are searched
                // just then. Each pass takes the first queued receiver. A null token means that
                // receiver could not be resumed, so the loop tries the next one; a null receive
                // ends the search with nothing handed over.
                while (true) {
                    receive = takeFirstReceiveOrPeekClosed();
                    if (receive == null) {
                        break;
                    }
                    if (receive instanceof Closed) {
                        return receive;
                    }
                    Symbol token = receive.tryResumeReceive(element, null);
                    if (token != null) {
                        // With assertions enabled, a successful resume must yield the continuation
                        // resume token.
                        if (DebugKt.getASSERTIONS_ENABLED() && token != CancellableContinuationImplKt.RESUME_TOKEN) {
                            throw new AssertionError();
                        }
                        break;
                    }
                }
            }
            // no receiver took it --> store it as the conflated value
            if (receive == null) {
                // Replacing the stored element may fail in the handler; the exception propagates
                // after the finally block releases the lock.
                UndeliveredElementException undeliveredElementException = updateValue(element);
                if (undeliveredElementException != null) {
                    throw undeliveredElementException;
                }
                return AbstractChannelKt.OFFER_SUCCESS;
            }
        } finally {
            lock.unlock();
        }
        // The receiver is resumed outside the lock, so its code never runs with the channel
        // locked.
        receive.completeResumeReceive(element);
        return receive.getOfferResult();
    }

    /**
     * A value can be stored, so the buffer is not always empty.
     */
    @Override
    public final boolean isBufferAlwaysEmpty() {
        return false;
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    /**
     * Never full: offerInternal replaces the stored element instead of waiting, so senders never
     * suspend for space.
     */
    @Override
    public final boolean isBufferFull() {
        return false;
    }
}
