package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import org.greenrobot.eventbus.Subscribe;

/**
 * Drives the change-password screen; results arrive as event-bus codes 9394 (success) and 9395
 * (failure).
 */
public class ChangePasswordPresenter extends BasePresenter6 {
    public final AppComponent apiClient;
    public ErrorCallback2 view;

    public ChangePasswordPresenter(ErrorCallback2 jingleIncomingCallback) {
        this.apiClient = ClientProvider.getClient();
        this.view = jingleIncomingCallback;
    }

    /**
     * The callback order differs by code: success clears the form, hides progress, enables the
     * form and reports the change, while failure reports the error, hides progress and enables the
     * form.
     */
    @Subscribe
    public void OnEventMainThread(ItemDetails listenerKey) {
        int code = listenerKey.getCode();
        if (code == 9394) {
            this.view.clearForm();
            this.view.hideProgress();
            this.view.enableForm();
            this.view.onPasswordChanged();
        } else if (code == 9395) {
            this.view.onError(listenerKey.getMessage());
            this.view.hideProgress();
            this.view.enableForm();
        }
    }

    /**
     * Registers on the event bus; onDestroy must unregister it. A user without a password gets no
     * old-password field.
     */
    public void init() {
        EventBusHolder.getInstance().register(this);
        if (!isOldPasswordRequired()) {
            this.view.hideOldPasswordInput();
        }
    }

    public void onRequestFinished() {
        if (this.view != null) {
            this.view.hideProgress();
        }
    }

    public void changePassword(String currentPassword, String newPassword) {
        // Despite the name, this check decides between sending the request and showing the offline
        // error.
        if (GarveNexUtils.isOnWifi()) {
            this.view.showProgress();
            PasswordRequest request = new PasswordRequest();
            // The current password is sent only when the user already has one.
            if (isOldPasswordRequired()) {
                request.setCurrentPassword(currentPassword);
            }
            request.setNewPassword(newPassword);
            this.apiClient.getUserRepository().changePassword(request, new EventCodeResult(9394, 9395));
            return;
        }
        this.view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
    }

    /**
     * Reads the current user, so a logged-in session is required.
     */
    public boolean isOldPasswordRequired() {
        return GarveNexUtils.isTrue(SessionManager.getInstance().getUser().getHasPassword());
    }

    @Override
    public void onDestroy() {
        // The view is nulled after unregistering, so late callbacks through onRequestFinished find
        // it null; the event handler does not check for null.
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        this.view = null;
    }
}
