package unnamed;

import java.util.List;

/**
 * The administrator search screen (AdministratorSearchActivity) as FriendSearchPresenterImpl sees
 * it: the sections list its adapter shows, refilled in place, and the section to redraw.
 */
public interface FriendSearchView {

    List<RouteSummary> getItems();

    void onItemChanged(int position);
}
