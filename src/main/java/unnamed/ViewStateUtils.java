/*
 * applyState has an empty body, so calls leave the listener untouched whatever isActive is.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public final class ViewStateUtils {

    public static void applyState(ExoPlayer.AudioOffloadListener state, boolean isActive) {
    }
}
