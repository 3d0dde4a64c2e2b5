/*
 * Callbacks a video holder receives as its ExoPlayer becomes ready, starts, stops or changes
 * position.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public interface VideoViewHolder {

    void onPlayerReady(ExoPlayer player);
    void onPositionChanged(long position);
    void onPlaybackStarted();
    void onPlaybackStopped();
}
