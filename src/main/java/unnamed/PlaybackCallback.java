package unnamed;

/**
 * The state of an audio playback: started, paused, or stopped (played to the end or stopped).
 */
public interface PlaybackCallback {

    void onStarted();

    void onPaused();

    void onStopped();

}
