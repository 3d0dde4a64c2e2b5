package unnamed;

public final class EffectSubscription implements LifecycleSubscriber {

    public final UnaryFunction<DisposableScope, Disposable2> effect;

    public Disposable2 subscription;

    public EffectSubscription(UnaryFunction<? super DisposableScope, ? extends Disposable2> effect) {
        this.effect = (UnaryFunction<DisposableScope, Disposable2>) effect;
    }

    @Override public void start() {
        // Each start overwrites the stored subscription; release disposes only the latest one.
        subscription = effect.invoke(DisposableEffect.scope());
    }

    @Override public void stop() {
        // This lifecycle subscriber doesn't react to stop
    }

    /**
     * Nulling the field makes later calls, or a call before start, do nothing.
     */
    @Override public void release() {
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = null;
    }
}
