package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * The people search screen (FriendsSearchActivity) as its presenter, FeedPresenter, sees it: the
 * rows found, a row changed by an action, loading and error states, the no-connection label and
 * the profile a row opens.
 */
public interface FriendsSearchView {

    void onHostReady();

    void onItemsLoaded(List<ContactEntry> items);

    void onItemChanged(ContactEntry item);

    List<ContactEntry> getItems();

    void setItems(List<ContactEntry> items);

    void showLoading();

    void hideLoading();

    void showError(String message);

    void onError(String message);

    void showNoConnectionLabel();

    void hideNoConnectionLabel();

    void retrySearch();

    void requestNotificationPermission();

    void openProfile(ContactEntry contact);

    Activity asActivity();
}
