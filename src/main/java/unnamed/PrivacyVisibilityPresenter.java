package unnamed;

/**
 * The invisibility settings screen's presenter.
 */
public interface PrivacyVisibilityPresenter {

    void initialize();

    void onStart();

    void onStop();

    void onDestroy();

    /**
     * Saves the user's visibility: visible true shows the user again, false hides them; choice is
     * the confirmation dialog's button (-1 when no dialog was shown).
     */
    void updateVisibility(boolean visible, int choice);
}
