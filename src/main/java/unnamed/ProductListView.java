/*
 * Extends LoadingView with calls to show HotspotItem entries, loading, content and empty states, a
 * title and an error, and to read the items back.
 */
package unnamed;

import java.util.List;

public interface ProductListView extends LoadingView {
    void showItem(HotspotItem item);

    List<HotspotItem> getItems();

    void showContent();

    void showContentEmpty();

    void showLoadingView();

    void hideLoadingView();

    void showEmpty();

    void onError(String s);

    void showItems(List<HotspotItem> items);

    void showLoading();

    void hideLoading();

    void showTitle(String title);
}
