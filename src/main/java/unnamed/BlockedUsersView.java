package unnamed;

import android.view.ViewGroup;

import java.util.List;

/**
 * The "add blocked users" screen (AddBlockedUsersActivity) as its presenter sees it: the friends
 * that may be picked, the done/cancel buttons, the list height and the end of the screen.
 */
public interface BlockedUsersView {

    void showUsers(List<ContactEntry> users);

    void setButtonsVisible(boolean isVisible);

    void setListLayoutParams(ViewGroup.LayoutParams params);

    void closeScreen();
}
