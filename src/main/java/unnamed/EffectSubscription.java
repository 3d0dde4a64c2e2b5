/*
 * Runs a Compose disposable effect when it is remembered and disposes of the effect's result when
 * it is forgotten. subscription holds that result between the two calls.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RememberObserver;

public final class EffectSubscription implements RememberObserver {

    public final UnaryFunction<DisposableEffectScope, DisposableEffectResult> effect;

    public DisposableEffectResult subscription;

    public EffectSubscription(UnaryFunction<? super DisposableEffectScope, ? extends DisposableEffectResult> effect) {
        // Unchecked cast that narrows the wildcard types; invoke only ever receives a fresh
        // DisposableEffectScope.
        this.effect = (UnaryFunction<DisposableEffectScope, DisposableEffectResult>) effect;
    }

    @Override public void onRemembered() {
        subscription = effect.invoke(new DisposableEffectScope());
    }

    @Override public void onAbandoned() {
        // This lifecycle subscriber doesn't react to stop
    }

    @Override public void onForgotten() {
        if (subscription != null) {
            subscription.dispose();
        }
        // Cleared so that a second onForgotten does not dispose of the result again.
        subscription = null;
    }
}
