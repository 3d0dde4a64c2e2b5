package unnamed;

import java.util.List;

/**
 * The signed-in devices screen (LoggedInDevicesActivity) as InstancesPresenter drives it.
 */
public interface DevicesView {

    void onDevicesLoaded(List<InstanceItem> devices);

    void onSessionExpired();

    void onLogout();

    /** A device was signed out (activated for removal). */
    void onSignOutSuccess(InstanceItem device);

    void onDeviceAdded(InstanceItem device);

    /** The device's details came back after its removal was asked for. */
    void onDeviceDeleted(InstanceItem device);

    void onShowLoading();

    void onHideLoading();

    void onError(String errorMessage);

    /** The account deletion was asked for: the screen asks for the password. */
    void onDeleteAccountClicked();
}
