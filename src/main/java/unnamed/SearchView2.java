/*
 * A view contract for a search screen, driven by its presenter. Beyond BaseView2, it toggles
 * loading, refresh, list, empty, filter, swipe and button states, shows messages, dialogs, titles
 * and item details, and scrolls to or selects items. It also answers the presenter's queries for
 * its stored presenter state, current item, selected count and item list.
 */
package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface SearchView2 extends BaseView2 {

    void attach();

    void dismissLoading();

    /**
     * The presenter's operation state is kept on the view, written through setPresenterState and
     * read back here.
     */
    OperationType getPresenterState();

    void setPresenterState(OperationType operation);

    void setEnabledFlags(boolean empty, boolean search);

    void setRefreshing(boolean refreshing);

    void setBannerMessage(boolean visible, String licenseMessage);

    void showDialog(ScreenDTO screenDTO);

    Product getCurrentItem();

    void showItemNote(Product item, String note);

    void showSortOptions(WifiNetwork sort, Place3 owner);

    int getSelectedCount();

    void setFilterEnabled(boolean enabled, boolean empty);

    void removeItem(Product item);

    /**
     * Receives the selection count along with the item and message, so showing the action needs no
     * separate getSelectedCount call.
     */
    void showItemAction(boolean mode, boolean addSite, String message, Product result, int selectedCount);
    void showItemDetails(Product item);

    void updateItemState(Product item, boolean selected, boolean hideProgress);

    void showToast(String text);

    void markItemSelected(Product displayed);

    void showPhotoAt(Variant result, int i);

    void launchIntent(Intent intent, Place3 place);

    void setVisibleFlags(boolean showActionBar, boolean rebuildOptions);

    void setLoadingVisible(boolean visible);

    void selectItem(Product result);

    void setListVisible(boolean visible);

    void scrollToItem(int position, RecyclerView.LayoutManager provider, Product item);

    List<Product> getItems();

    void showEmptyState();

    void setButtonsEnabled(boolean enabled, boolean empty);

    void setSubtitle(boolean subtitleVisible, String subtitle);

    void showTitle(String title);

    void showErrorMessage(String message);

    void showMessage(String message);

    void setSwipeEnabled(boolean enabled, boolean empty);

    abstract void showProgress();

    void hideKeyboard();

    void showFilteredResults(Place3 place, ShareSettings reason);

    void scrollToPosition(int position, LinearLayoutManager offset, int position3);

    void addItem(Product item);
}
