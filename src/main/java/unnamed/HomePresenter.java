/*
 * Lists what the home screen asks of its presenter: lifecycle hooks, the opening intent, the
 * settings dot, link actions such as accepting requests or opening a chat, and replacing the
 * password.
 */
package unnamed;

import android.content.Intent;

/**
 * The home screen's presenter (HomePresenterImpl).
 */
public interface HomePresenter {

    void attach();

    void handleIntent(Intent intent);

    void start();

    void onStart();

    void onStop();

    void onDestroy();

    void onMessengerOpened();

    void handleSettingsNotification();

    void acceptFriendRequest(String userId);

    void acceptFollowRequest(String userId);

    void openChat(String chatId);

    void onDateValidityChanged(boolean valid);

    void submitPassword(String newPassword);
}
