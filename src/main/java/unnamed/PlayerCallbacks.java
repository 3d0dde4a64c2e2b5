package unnamed;

/**
 * Receives player and content events along with error and loading states.
 */
public interface PlayerCallbacks extends ErrorView, LoadingView {

    void onUrlChanged(String url);

    void onLocationChanged(double latitude, double longitude);

    void onFlagChanged(String flagName, boolean value);

    void onTrackSelected(TrackInfo info);

    void onPlayed();

    void onTitleChanged(String title);

    /**
     * A percentage, expected to run from 0 to 100.
     */
    void onBufferingUpdate(int percent);

    void onPlaybackStateChanged(int state);

    void onTabOptionsChanged(TabOptions options);

    /**
     * Called with the loaded content type and its website and data URLs.
     */
    void onDataLoaded(String type, String urlWebsite, String  dataUrl);

}
