/*
 * Holds three fixed sets of ripple alphas and the ripple-theme composition local, each with a
 * static getter.
 */
package unnamed;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class Paddings {
    /**
     * Falls back to material-ripple's default theme, the value DefaultThemeInitializer.instance copies.
     */
    public static final ProvidableCompositionLocal<RippleTheme> themeLocal = RippleThemeKt.getLocalRippleTheme();
    /**
     * RippleAlpha's arguments are the dragged, focused, hovered and pressed alphas, in that order.
     */
    public static final RippleAlpha largePadding = new RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f);
    public static final RippleAlpha mediumPadding = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
    /**
     * Same as mediumPadding except for the last (pressed) alpha, 0.1 instead of 0.12.
     */
    public static final RippleAlpha compactPadding = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.1f);

    public static final RippleAlpha getCompactPadding() {
        return compactPadding;
    }

    public static final RippleAlpha getLargePadding() {
        return largePadding;
    }

    public static final RippleAlpha getMediumPadding() {
        return mediumPadding;
    }

    public static final ProvidableCompositionLocal<RippleTheme> getThemeLocal() {
        return themeLocal;
    }
}
