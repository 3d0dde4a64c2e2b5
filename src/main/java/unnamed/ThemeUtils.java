/*
 * Tells whether the configuration read from the current composition is in night mode.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import android.content.res.Configuration;

public final class ThemeUtils {
  public static final boolean isNightMode(Composer $composer, int $changed) {
    // Masking with 48 ignores the other uiMode bits before the comparison.
    boolean isNightMode = ($composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).uiMode & 48) == Configuration.UI_MODE_NIGHT_YES;
    return isNightMode;
  }
}
