package unnamed;

import android.content.Intent;

import java.util.List;

/**
 * A page of the people pickers (new chat, people selection: PeopleListBaseFragment and its
 * subclasses) as its presenter and pager drive it: the rows and their changes, loading, errors, the
 * person picked, the friend-request screen, the page title, the search text and activity results.
 */
public interface ChatContext extends SearchTextListener, MemberListView {

    String getTitle();

    List<ContactEntry> getItems();

    void onLoadingStarted();

    void onLoadingFinished();

    void onItemsLoaded(List<ContactEntry> items);

    void onItemsAdded(List<ContactEntry> items);

    void onItemUpdated(ContactEntry item);

    void onItemRemoved(ContactEntry item);

    void onItemSelected(ContactEntry item);

    void onPersonPicked(Person user);

    void openFriendRequests();

    void reload();

    void showError(String error);

    void showMessage(String message);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
