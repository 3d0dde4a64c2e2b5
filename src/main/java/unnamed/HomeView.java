package unnamed;

import android.app.Activity;

/**
 * The home screen (HomeActivity) as its presenter drives it: tabs, the header's notification
 * dots, the ongoing call banner, the profile reminders and the update-password dialog.
 */
public interface HomeView {

    Activity getActivity();

    void showMessage(String message);

    void showTab(int fragmentNum);

    void handleNotificationType(String type);

    void clearChatNotifications();

    void onNewChatMessage(boolean messageForYou);

    void onNewFeedContent();

    void onSettingsNotification();

    void requestProfileCompletion();

    void onProfilePictureMissing();

    void onCallActive();

    void onCallInactive();

    void requestHideKeyboard();

    void showUpdatePasswordDialog();

    void dismissPasswordDialog();

    void onPasswordChanged();
}
