package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Shows the signed-in user's visibility (PrivacySettings2.visible) and saves a change of it
 * through the privacy settings update. The update answers on a background thread, so its results
 * are handed to the view on the main thread.
 */
public class PrivacyVisibilityPresenterImpl implements PrivacyVisibilityPresenter {

    public PrivacyVisibilityView view;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PrivacyVisibilityPresenterImpl(PrivacyVisibilityView view) {
        this.view = view;
    }

    @Override
    public void initialize() {
        PrivacySettings2 settings = getPrivacySettings();
        // Missing settings count as visible, as PrivacyVisibilityChecker does. This runs before the
        // screen listens to its switch, so setting it asks for no confirmation.
        view.setInvisibleState(settings == null || settings.isVisible());
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void updateVisibility(final boolean visible, int choice) {
        final PrivacySettings2 settings = getPrivacySettings();
        if (settings == null) {
            return;
        }
        view.onLoadingShown();
        view.onNonInteractive();
        settings.setVisible(visible);
        PrivacySettingsUpdateUseCase request = new PrivacySettingsUpdateUseCase();
        request.setListener(new PrivacySettingsUpdateUseCase.Listener() {
            @Override
            public void onSuccess(ItemDetails itemDetails) {
                mainHandler.post(() -> {
                    if (view != null) {
                        view.onLoadingHidden();
                        view.onInteractive();
                        // Takes the visibility, as setInvisibleState does ("on" lit when not visible).
                        view.onVisibilityChanged(visible);
                    }
                });
            }

            @Override
            public void onError(String errorText) {
                // The change did not go through: the session keeps the old value and the switch
                // goes back.
                settings.setVisible(!visible);
                mainHandler.post(() -> {
                    if (view != null) {
                        view.onLoadingHidden();
                        view.onInteractive();
                        view.toggleInvisibility();
                        view.onError(errorText);
                    }
                });
            }
        });
        request.updatePrivacySettings(settings);
    }

    public final PrivacySettings2 getPrivacySettings() {
        Person user = SessionManager.getInstance().getUser();
        return user != null ? user.getPrivacySettingsDTO() : null;
    }
}
