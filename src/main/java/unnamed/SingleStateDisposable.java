package unnamed;

/**
 * Disposal for rememberTransitionSingleState; calls o on the transition it was built with.
 */
public final class SingleStateDisposable implements cm {
    public final k9 transition;

    public SingleStateDisposable(k9 transition) {
        this.transition = transition;
    }

    @Override
    public void dispose() {
        this.transition.o();
    }
}
