/*
 * Abstract receive side where subclasses decide how a Receiver is queued; by default it offers no
 * undelivered-element handler and reports OFFER_SUCCESS as its state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AbstractReceiveChannel<E> extends s3e implements u0e<E> {

    public abstract void enqueueReceive(Receiver<?> receive);

    public Function1<Throwable, Unit> undeliveredHandler(E element) {
        return null;
    }

    @Override
    public ChannelFactory getState() {
        return QueueStatus2.OFFER_SUCCESS;
    }
}
