package unnamed;

import androidx.compose.foundation.DarkTheme_androidKt;
import androidx.compose.runtime.Composer;

public final class DarkThemeKt {

    /**
     * Whether the system is in dark theme; $changed is not passed on (0 is used).
     */
    public static final boolean isSystemInDarkTheme(Composer $composer, int $changed) {
        return DarkTheme_androidKt._isSystemInDarkTheme($composer, 0);
    }

}
