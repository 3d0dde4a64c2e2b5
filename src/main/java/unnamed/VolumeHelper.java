/*
 * Holds a static volume setter whose body ignores its arguments and does nothing.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class VolumeHelper {

    // No-op by default.
    public static void setVolume(Renderer2 renderer2, float f, float g) throws ExoPlaybackException {
    }

}
