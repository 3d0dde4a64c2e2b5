package unnamed;

import android.view.ViewGroup;

import java.util.List;

/**
 * What the "add blocked users" screen asks of its presenter: load the friends, filter them by a
 * search text, size the list, and block the picked ones.
 */
public interface BlockedUsersPresenter {

    void init();

    List<ContactEntry> getSelectedUsers();

    void searchUsers(String text);

    void adjustListHeight(List<ContactEntry> users, ViewGroup.LayoutParams params);

    void confirmSelection();

    void onStart();

    void onStop();

    void onDestroy();
}
