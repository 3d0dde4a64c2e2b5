package unnamed;

/**
 * The privacy settings screen as PrivacyPresenter drives it: the loading state and the controls
 * while a change is sent, the settings shown, the chosen option, errors and an expired session.
 * Written from its caller.
 */
public interface PrivacyView {

    void showLoading();

    void hideLoading();

    void disableControls();

    void enableControls();

    void showSelection(int id);

    void showPrivacySettings(PrivacySettings2 privacySettings);

    void onError(String message);

    void onSessionExpired();
}
