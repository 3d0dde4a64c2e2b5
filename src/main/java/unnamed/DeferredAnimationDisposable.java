/*
 * Ends a deferred animation's membership in its transition. When the effect leaves composition,
 * dispose passes the animation captured at construction to removeAnimation$animation_core_release
 * on the captured transition.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * Disposal for rememberDeferredAnimation; passes the same deferred animation to
 * transition.removeAnimation$animation_core_release.
 */
public final class DeferredAnimationDisposable implements DisposableEffectResult {
    public final Transition transition;
    public final Transition.DeferredAnimation animation;

    public DeferredAnimationDisposable(Transition transition, Transition.DeferredAnimation animation) {
        this.transition = transition;
        this.animation = animation;
    }

    @Override
    public void dispose() {
        this.transition.removeAnimation$animation_core_release(this.animation);
    }
}
