package unnamed;

/**
 * Undoes the parent's c(child) from rememberTransition by calling s with the same child.
 */
public final class TransitionDisposable implements cm {
    public final k9 parentTransition;
    public final k9 childTransition;

    public TransitionDisposable(k9 parentTransition, k9 childTransition) {
        this.parentTransition = parentTransition;
        this.childTransition = childTransition;
    }

    @Override
    public void dispose() {
        this.parentTransition.s(this.childTransition);
    }
}
