/*
 * Holds one deprecated static hook taking an audio renderer listener and a Media3 Format.
 */
package unnamed;

import androidx.media3.common.Format;

public final class LegacyHelper {

    @Deprecated
    public static void handle(AudioRendererListener listener, Format input) {
        // Intentionally does nothing.
    }
}
