/*
 * View contract for a tabbed, paged screen of Message2 entries: a presenter drives the tab
 * position, filter, subtitle, empty and loading states, album display and the per-message actions
 * through it, and can reach the pager adapter and scroll a tab's list.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public interface PlacesView5 extends Task2, PresenterLifecycle {
    void setTabPosition(int position);

    void showFilter(SearchRequest filter);

    ItemChangeSet getPagerAdapter();

    void showEmptyMessage(String message);

    void showPhotoAlbum(RouteSummary album);

    void showSubtitle(String subtitle);

    void showComments(Message2 message);

    void showReply(Message2 message);

    void showEdit(Message2 message);

    void showDelete(Message2 message);

    void showAlbum(RouteSummary albumFragment);

    void showReport(Message2 message);

    void showShares(Message2 message);

    void hideLoading();

    void scrollToPosition(int tabPosition, LinearLayoutManager layoutManager, int position);
}
