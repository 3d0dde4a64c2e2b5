/*
 * View contract for a product list screen. On top of loading and error views it shows real or
 * placeholder products, an empty state, branch details and a location photo, and exposes refresh
 * and loading flags.
 */
package unnamed;

import android.location.Location;
import android.net.Uri;

import java.util.List;

public interface ItemListView5 extends LoadingView, ErrorView {

    void showProgress();

    void hideProgress();

    void showItems(List<Product> items);

    void showPlaceholderItems(List<Product> items);

    void showEmptyState();

    List<Product> getItems();


    void showLocationDetails(BranchDTO branch, BusinessProfile businessProfile);

    void showLocationPhoto(Location location, Uri uri);

    void setRefreshing(boolean value);

    void setLoading(boolean value);
}
