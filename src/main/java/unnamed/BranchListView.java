package unnamed;

import android.location.Location;
import android.net.Uri;

import java.util.List;

/**
 * The locations list of a business profile (BpLocationsFragment) as BranchListPresenter drives it:
 * the rows, the empty state, loading, messages, the add button, the map and the location form.
 */
public interface BranchListView {

    void showLoading();

    void hideLoading();

    /** Opens the location form on a branch just loaded (the row's card). */
    void openBranchForm(BranchDTO branchDTO, BusinessProfile bpDTO);

    void showMessage(String message);

    void showEmptyState(boolean isEmpty);

    void showItems(List<Product> items);

    void appendItems(List<Product> items);

    void setAddLocationVisible(boolean show);

    void refreshItems();

    List<Product> getItems();

    void openMap(Location location, Uri uri);

    void hideAddLocation();

    void showAddLocation();
}
