package unnamed;

import androidx.compose.foundation.DarkTheme_androidKt;
import androidx.compose.runtime.Composer;

public final class ValidationUtils {

    /**
     * Checks the packet spec with a fixed value of 0.
     */
    public static final boolean isValid(Composer packetSpec, int code) {
        return DarkTheme_androidKt._isSystemInDarkTheme(packetSpec, 0);
    }

}
