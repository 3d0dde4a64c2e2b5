package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The presenter of a people-list page (PeopleListBaseFragment and its subclasses): it loads the
 * page's people, reloads them, loads more while the list scrolls, filters them by the search
 * text, acts on a picked row and follows the page's lifecycle. The page gets the results through
 * its ChatContext calls.
 */
public interface PeoplePagePresenter {

    void load();

    void refresh();

    void onListScrolled(int dy, LinearLayoutManager layoutManager, int itemCount);

    void filter(String query);

    void selectItem(ContactEntry item);

    void onStart();

    void onStop();

    void onDestroy();

    /**
     * The user's linked social sources changed (the friends page's social-link row). Pages
     * without that row ignore it.
     */
    default void handleAction(FriendAction linkStates) {
    }
}
