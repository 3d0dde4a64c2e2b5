package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * A people-interaction list screen (followers, following, likes, event attendees) as its
 * interaction presenter drives it: the rows, a row changed or removed after an action, errors, a
 * chat to open, a reload, and the screen's contact selection.
 */
public interface PeopleInteractionListView {

    Activity getActivity();

    void showItems(List<JobItem> items);

    void onUserChanged(JobItem item);

    void onUserRemoved(JobItem item);

    void showError(String errorMessage);

    void openChat(ChatItem chat);

    void reload();

    List<ContactEntry> getSelectedContacts();

    void onContactAdded(ContactEntry contactEntry);

    void onContactRemoved(ContactEntry contactEntry);

    void onContactsCleared();
}
