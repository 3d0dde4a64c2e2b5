package unnamed;

public interface VideoViewHolder {

    /**
     * The player is handed over first; the holder is then told of position changes and of playback
     * start and stop.
     */
    void onPlayerReady(PlayerEngine player);
    void onPositionChanged(long position);
    void onPlaybackStarted();
    void onPlaybackStopped();
}
