/*
 * View contract for a list screen, covering full and paged message lists, loading, empty, refresh
 * and error states.
 */
package unnamed;

import java.util.List;

public interface ConversationListView {
    void showMessages(List<PlaceReview> messages);
    void appendMessages(List<PlaceReview> messages);
    void showLoading();
    void hideLoading();
    void showEmptyState();
    void hideEmptyState();
    void showRefreshing();
    void onError(String message);

    Place3 getPresenter();
}
