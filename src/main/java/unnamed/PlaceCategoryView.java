package unnamed;

import java.util.List;

/**
 * The place category picker as its presenter sees it.
 */
public interface PlaceCategoryView {
    /** The categories that the calling screen had selected. */
    List<CategoryDTO> getSelectedCategories();

    void showCategories(List<CategoryDTO> categories);

    void showLoading();

    void hideLoading();

    void enableDoneButton();
}
