package unnamed;

/**
 * What the privacy settings screen asks of PrivacyPresenter: its lifecycle, an option picked,
 * a refresh, a cancel, and the three policies (private places, public places, not checked in).
 * Written from its implementation's overrides; the follow-policy screen's contract is
 * PrivacyPresenterContract.
 */
public interface PrivacySettingsContract {

    void onStart();

    void onStop();

    void onDestroy();

    void onSelectionChanged(int id);

    void onCancel();

    void refresh();

    void updatePrivatePlacesPolicy(String selectionId);

    void updatePublicPlacesPolicy(String selectionId);

    void updateNotCheckinPolicy(String selectionId);
}
