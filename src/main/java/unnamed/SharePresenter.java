package unnamed;

import java.util.List;

/**
 * The people picker's own presenter (PeopleSelectionActivity): the limits and the people given by
 * the caller, loading, Done, and the end of the screen.
 */
public interface SharePresenter {

    void setMaxUsersToShare(int maxUsersToShare);

    void setReturnUnselectedItems(boolean returnUnselectedItems);

    void setUnselectedItems(List<Person> unselectedItems);

    void load();

    void done();

    void onDestroy();
}
