package unnamed;

/**
 * Disposal for rememberTransitionState; calls o on the transition it was built with.
 */
public final class TransitionStateDisposable implements cm {
    public final k9 transition;

    public TransitionStateDisposable(k9 transition) {
        this.transition = transition;
    }

    @Override
    public void dispose() {
        this.transition.o();
    }
}
