package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * The contacts screen (ContactsActivity) as its ContactsViewModel drives it: the friend rows, their
 * changes, messages, the notification permission, the invite-friends screen and the refresh
 * spinner. (The first commit's ContactsView, which the screen named, is another contract: a list
 * of chat media.)
 */
public interface ContactsListView {

    Activity getActivity();

    /** The rows the list shows now. */
    List<ContactEntry> getItems2();

    void clearAdapter();

    void setItems(List<ContactEntry> items);

    void showMessage(String message);

    /** Redraws the row of this person; may be called from any thread. */
    void onUserUpdated(ContactEntry item);

    void onUserRemoved(ContactEntry item);

    void requestNotificationPermission();

    /** Opens the screen that invites people to befriend the user. */
    void openFriendRequests();

    void hideRefreshing();
}
