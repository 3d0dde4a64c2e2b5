package unnamed;

import java.util.List;

/**
 * View for a product list, with its loading, content, empty and error states.
 */
public interface ProductListView extends LoadingView {
    void showItem(ProductEntry item);

    List<ProductEntry> getItems();

    void showContent();

    void hideContent();

    void showEmpty();

    void onError(String s);

    void showItems(List<ProductEntry> items);

    void showLoading();

    void hideLoading();

    void showTitle(String title);
}
