package unnamed;

/**
 * Implementations receive exactly one of three outcomes: primary, secondary or dismiss.
 */
public interface PlaybackCallback {

    void onPrimary();

    void onSecondary();

    void onDismiss();

}
