/*
 * Effect result for rememberTransitionSingleState: dispose calls onDisposed$animation_core_release
 * on the transition held from construction.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.DisposableEffectResult;

public final class SingleStateDisposable implements DisposableEffectResult {
    public final Transition transition;

    public SingleStateDisposable(Transition transition) {
        this.transition = transition;
    }

    @Override
    public void dispose() {
        this.transition.onDisposed$animation_core_release();
    }
}
