/*
 * Undoes one animated state's registration on a transition. dispose passes the stored state to
 * removeAnimation$animation_core_release on the stored transition. Both fields are fixed at
 * construction, so every dispose call targets the same pair.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * Pairs with transition.addAnimation$animation_core_release in rememberTransitionAnimatedState;
 * removeAnimation$animation_core_release receives the same animated state.
 */
public final class AnimatedStateDisposable implements DisposableEffectResult {
    public final Transition transition;
    public final Transition.TransitionAnimationState animatedState;

    public AnimatedStateDisposable(Transition transition, Transition.TransitionAnimationState animatedState) {
        this.transition = transition;
        this.animatedState = animatedState;
    }

    @Override
    public void dispose() {
        this.transition.removeAnimation$animation_core_release(this.animatedState);
    }
}
