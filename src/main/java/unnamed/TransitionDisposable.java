/*
 * Effect result for rememberTransition: dispose detaches the child transition from the parent it
 * was added to, undoing the addTransition call made when the effect started.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.DisposableEffectResult;

public final class TransitionDisposable implements DisposableEffectResult {
    public final Transition<?> parentTransition;
    public final Transition<?> childTransition;

    public TransitionDisposable(Transition<?> parentTransition, Transition<?> childTransition) {
        this.parentTransition = parentTransition;
        this.childTransition = childTransition;
    }

    @Override
    public void dispose() {
        this.parentTransition.removeTransition$animation_core_release(this.childTransition);
    }
}
