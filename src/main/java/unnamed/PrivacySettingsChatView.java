package unnamed;

/**
 * Screen of the chat privacy setting (who may start a chat with the user), driven by
 * PrivacySettingsChatPresenter.
 */
public interface PrivacySettingsChatView extends BaseView {

    void onPrivacySettingsLoaded(PrivacySettings2 chatPrivacySettings);

    void onError(String error);

    void enableOptions();

    void disableOptions();

    void onLoadingStarted();

    void onLoadingFinished();

    void onSettingsSaved();
}
