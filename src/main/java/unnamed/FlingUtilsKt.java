/*
 * Supplies fling physics for Compose: the platform scroll friction, read once when the class
 * loads, and a decay animation spec that is remembered across recompositions.
 */
package unnamed;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import android.view.ViewConfiguration;

public final class FlingUtilsKt {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final float getScrollFriction() {
        return scrollFriction;
    }

    public static final <T> DecayAnimationSpec<T> rememberFlingSpec(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(-903108490);

        Density densityScope = $composer.consume(CompositionLocalsKt.getLocalDensity());
        Float density = densityScope.getDensity();
        $composer.startReplaceableGroup(-3686930);
        // The spline decay spec is rebuilt only when the density changes or nothing has been
        // remembered yet. Otherwise the remembered spec is returned, so callers get the same
        // instance across recompositions at one density.
        boolean invalid$iv = $composer.changed(density);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = DecayAnimationSpecKt.generateDecayAnimationSpec(new SplineBasedFloatDecayAnimationSpec(densityScope));
            $composer.updateRememberedValue(it$iv);
        }

        // The two replaceable groups must stay balanced and nested, closed in reverse order of
        // opening, for the composer's bookkeeping.
        $composer.endReplaceableGroup();
        DecayAnimationSpec<T> spec = (DecayAnimationSpec) it$iv;
        $composer.endReplaceableGroup();
        return spec;
    }
}
