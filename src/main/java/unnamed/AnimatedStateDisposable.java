package unnamed;

/**
 * Pairs with transition.b in rememberTransitionAnimatedState; r receives the same animated state.
 */
public final class AnimatedStateDisposable implements cm {
    public final k9 transition;
    public final k9.d animatedState;

    public AnimatedStateDisposable(k9 transition, k9.d animatedState) {
        this.transition = transition;
        this.animatedState = animatedState;
    }

    @Override
    public void dispose() {
        this.transition.r(this.animatedState);
    }
}
