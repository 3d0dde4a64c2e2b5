package unnamed;

import java.util.List;

/**
 * The screen of a tag search of places (PlacesTagPresenter's view): the loading, empty and list
 * states, the places as booking rows, and whether the tag bar is selected. Written from its caller.
 */
public interface TagsView {

    void showLoading();

    void hideLoading();

    void showMoreLoading();

    void hideEmptyState();

    void showEmptyMessage();

    void showContent();

    void showListContent();

    void replaceItems(List<Booking> items);

    void appendItems(List<Booking> items);

    boolean isSelected();

    void setSelected(boolean selected);

    void onError(String message);
}
