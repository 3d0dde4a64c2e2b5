/*
 * start() takes the session user's PrivacySettings2 and shows it. setDeviceToken writes the chosen
 * chat visibility into that same object and sends it through a new PrivacySettingsUpdateUseCase,
 * with this presenter as the listener. The view shows loading and has its options disabled from
 * the send until onSuccess or onError. start() must run first, and onDestroy clears the view so
 * late callbacks do nothing.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

/**
 * Shows the signed-in user's chat visibility and saves a new one through
 * PrivacySettingsUpdateUseCase, as PrivacyPresenter does for the places policies.
 */
public class PrivacySettingsChatPresenter extends BasePresenter6 implements PrivacySettingsChatPresenterContract,
        PrivacySettingsUpdateUseCase.Listener {

    public PrivacySettingsChatView view;
    public PrivacySettings2 privacySettings;

    public PrivacySettingsChatPresenter(PrivacySettingsChatView view) {
        this.view = view;
    }

    @Override
    public void start() {
        privacySettings = SessionManager.getInstance().getUser().getPrivacySettingsDTO();
        if (view != null && privacySettings != null) {
            view.onPrivacySettingsLoaded(privacySettings);
        }
    }

    @Override
    public void setDeviceToken(String chatVisibility) {
        // If start() never ran, or onDestroy already cleared the view, the choice is dropped with
        // no request.
        if (view == null || privacySettings == null) {
            return;
        }
        if (!GarveNexUtils.isOnWifi()) {
            // Offline: the stored choice is shown again.
            view.onPrivacySettingsLoaded(privacySettings);
            view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
            return;
        }
        // The choice is written into the session's own settings object, which is then sent as a
        // whole.
        privacySettings.setChatVisibility(chatVisibility);
        view.onLoadingStarted();
        view.disableOptions();
        // A new use case is made for each change, and its callbacks come back to onSuccess or
        // onError here.
        PrivacySettingsUpdateUseCase useCase = new PrivacySettingsUpdateUseCase();
        useCase.setListener(this);
        useCase.updatePrivacySettings(privacySettings);
    }

    @Override
    public void onSuccess(ItemDetails details) {
        if (view != null) {
            // Both callbacks end loading and re-enable the options before reporting, undoing what
            // setDeviceToken did.
            view.onLoadingFinished();
            view.enableOptions();
            view.onSettingsSaved();
        }
    }

    @Override
    public void onError(String errorText) {
        if (view != null) {
            view.onLoadingFinished();
            view.enableOptions();
            view.onError(errorText);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the view null, a callback that arrives after destruction skips the screen.
        view = null;
    }
}
