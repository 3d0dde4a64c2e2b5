package unnamed;

/**
 * The invisibility settings screen, as its presenter drives it: the switch state, the labels, the
 * loading view and whether the controls take input.
 */
public interface PrivacyVisibilityView {

    void onError(String message);

    /** Shows the state on the switch and the labels (the switch is on when not visible). */
    void setInvisibleState(boolean visible);

    /** Puts the switch to the given state without asking for a confirmation. */
    void updateSwitchSilently(boolean isHidden);

    /** Turns the switch back after a change that did not go through. */
    void toggleInvisibility();

    void onVisibilityChanged(boolean invisible);

    void onLoadingHidden();

    void onLoadingShown();

    void onInteractive();

    void onNonInteractive();
}
