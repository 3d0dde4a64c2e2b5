package unnamed;

import java.util.List;

/**
 * The list of the content details screen (its comments or its reactions) as ReactionPresenter
 * fills it.
 */
public interface ContentListener {

    void setItems(List<ReactionItem> items);

    void appendItems(List<ReactionItem> items);

    /** A page has been handled: the list may ask for the next one again. */
    void clearItems();

    void setContentOwnerId(String contentOwnerId);

    void hideLoading();

    void onError(String message);
}
