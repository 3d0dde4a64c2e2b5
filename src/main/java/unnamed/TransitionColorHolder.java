/*
 * Pairs a state transition with an observable color state that starts at the ComposeColor default
 * value; the transition can be replaced later, while the color state object itself stays the same.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionColorHolder implements TransitionStateHolder {
    public StateTransition<TransitionTarget> transition;
    public final ObservableState<ComposeColor> color;

    public TransitionColorHolder(StateTransition<TransitionTarget> transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
        this.transition = transition;
        this.color = StateFactory.createState(ComposeColor.box(ComposeColor.Companion.defaultValue()), null, 2, null);
    }

    public final ObservableState<ComposeColor> getColor() {
        return this.color;
    }
}
