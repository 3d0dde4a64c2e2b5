package unnamed;

/** The presenter of the "my preferences" screen (SettingsPresenter), as MyPreferencesActivity calls it. */
public interface SettingsContract {
    void subscribe2();

    void onStart();

    void onStop();

    void onDetach();

    void onDestroy();

    void onSaveCopyChanged(boolean value);

    void onDistanceUnitsChanged(boolean value);

    void onBatchLikeNumberChanged(String value);
}
