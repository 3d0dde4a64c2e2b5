/*
 * A Lazy subclass that, when remembered, keeps one mutable holder built with its StatePolicy and
 * overwrites that holder's value with the latest input on every call.
 */
package unnamed;

public final class PolicyState<T> extends Lazy<T> {

    public final StatePolicy<T> policy;

    public PolicyState(StatePolicy<T> policy, ValueProducer<? extends T> defaultFactory) {
        super(defaultFactory);
        this.policy = policy;
    }

    // Remembers one mutable holder per call site and refreshes it with the latest value.
    @Override
    public ValueHolder<T> remember(T input, PacketSpec composer, int changed) {
        composer.startReplaceableGroup(-1007657376);
        composer.startReplaceableGroup(-3687241);
        Object remembered = composer.rememberedValue();
        // Only the first call at a position finds the empty marker and creates the holder; later
        // calls reuse it.
        if (remembered == PacketSpec.Companion.getEmpty()) {
            remembered = StateFactory.mutableValue(input, policy);
            composer.updateRememberedValue(remembered);
        }
        // Each start call needs a matching end call in reverse order, or later group reads become
        // misaligned.
        composer.endReplaceableGroup();
        MutableValueHolder holder = (MutableValueHolder) remembered;
        holder.setValue(input);
        composer.endReplaceableGroup();
        return holder;
    }
}
