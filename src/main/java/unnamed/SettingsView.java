package unnamed;

/**
 * The "my preferences" screen (MyPreferencesActivity), as SettingsPresenter drives it: distance
 * units, saving a copy of posted media, and the like-notification batch size.
 */
public interface SettingsView {
    void showProgress();

    void hideProgress();

    void showPreferences(MyPreferencesDto preferences);

    void onPreferencesSaved();

    void setKilometersChecked(boolean kilometers);

    void setSaveCopyChecked(boolean saveCopy);

    void onError(String message);
}
