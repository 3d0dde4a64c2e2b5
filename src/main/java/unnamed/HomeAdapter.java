package unnamed;

/**
 * The home feed's adapter (its screen, HomeTabFragment, is in no file). Only what its row holders
 * name is here: the listener the "location permission not granted" row reports its retry to.
 */
public final class HomeAdapter {

    private HomeAdapter() {
    }

    /** Told when the user taps the settings button of the no-location row, to try again. */
    public interface NoLocationListener {
        void onNoLocationRetry();
    }
}
