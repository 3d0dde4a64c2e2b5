/*
 * Per-element contract: apply an element, build its subscription, expose state.
 */
package unnamed;

public interface ItemCallbacks<E> {
    void apply(E e);

    ChannelFactory createSubscription(E e, AbstractChannel.Subscriber subscriber);

    Object getState();
}
