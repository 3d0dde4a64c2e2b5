package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import org.greenrobot.eventbus.Subscribe;

/**
 * Drives the change-password screen; results arrive as event-bus codes 9394 (success) and 9395
 * (failure).
 */
public class ChangePasswordPresenter extends BasePresenter6 implements BaseView2 {
    public final AppComponent apiClient;
    public ErrorCallback2 view;

    public ChangePasswordPresenter(ErrorCallback2 jingleIncomingCallback) {
        this.apiClient = new AppComponent();
        this.view = jingleIncomingCallback;
    }

    /**
     * The callback order differs by code: success calls onEmpty, onStart, onCancel, onLoading,
     * while failure calls onError, onStart, onCancel.
     */
    @Subscribe
    public void OnEventMainThread(ItemDetails listenerKey) {
        int code = listenerKey.getCode();
        if (code == 9394) {
            this.view.onEmpty();
            this.view.onStart();
            this.view.onCancel();
            this.view.onLoading();
        } else if (code == 9395) {
            this.view.onError(listenerKey.getMessage());
            this.view.onStart();
            this.view.onCancel();
        }
    }

    /**
     * Registers on the event bus; onDestroy must unregister it. A user without a password triggers
     * onRetry.
     */
    @Override
    public void onViewCreated() {
        EventBusHolder.getInstance().register(this);
        if (!hasPassword()) {
            this.view.onRetry();
        }
    }

    @Override
    public void onRequestFinished() {
        if (this.view != null) {
            this.view.onStart();
        }
    }

    public void changePassword(String currentPassword, String newPassword) {
        // Despite the name, this check decides between sending the request and showing the offline
        // error.
        if (GarveNexUtils.hasBackgroundPermission()) {
            this.view.onFinish();
            ChangePasswordRequest request = new ChangePasswordRequest();
            // The current password is sent only when the user already has one.
            if (hasPassword()) {
                request.setCurrentPassword(currentPassword);
            }
            request.setNewPassword(newPassword);
            this.apiClient.getApi().changePassword(request, new EventCodeResult(9394, 9395));
            return;
        }
        this.view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
    }

    /**
     * Reads the current user, so a logged-in session is required.
     */
    public boolean hasPassword() {
        return GarveNexUtils.isTrue(SessionManager.getInstance().getCurrentUser().getHasPassword());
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
