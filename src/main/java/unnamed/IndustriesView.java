package unnamed;

import java.util.List;

/**
 * The industries picker (IndustriesActivity): the list the presenter loads, its filtered view and
 * the picked industries handed back.
 */
public interface IndustriesView {
    void showLoading();

    void hideLoading();

    void onIndustriesLoaded(List<SortableItem> items);

    void updateItems(List<SortableItem> items);

    void showError(String message);

    void finishWithResult(List<OwnerInfo> industries);
}
