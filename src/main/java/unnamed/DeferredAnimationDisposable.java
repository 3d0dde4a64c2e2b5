package unnamed;

/**
 * Disposal for rememberDeferredAnimation; passes the same deferred animation to transition.q.
 */
public final class DeferredAnimationDisposable implements cm {
    public final k9 transition;
    public final k9.a animation;

    public DeferredAnimationDisposable(k9 transition, k9.a animation) {
        this.transition = transition;
        this.animation = animation;
    }

    @Override
    public void dispose() {
        this.transition.q(this.animation);
    }
}
