/*
 * Drives a places search list for a TagsView through a Paginator. addTag and clearTags set the
 * query, showTagsHint starts a fresh load when on Wi-Fi, and bindTag fetches further pages at the
 * list end. The pager's listener feeds results back to replace or append rows. query holds the
 * requested search, and lastQuery holds the one whose results last arrived; onDestroy drops the
 * view.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

public class PlacesTagPresenter extends BasePresenter6 implements TagListView {

    public TagsView view;
    public Paginator placesPager;
    public String query;
    /**
     * Starts empty rather than null, so an initial addTag("") counts as a repeat.
     */
    public String lastQuery = "";

    public PlacesTagPresenter(TagsView view) {
        this.view = view;
        PlacesListener searchListener = new PlacesListener() {
            @Override
            public void onSearchResults(PlaceEvent event) {
                replacePlaces(event.getPlaces());
            }

            @Override
            public void onPlacesReplaced(PlaceEvent event) {
                appendPlaces(event.getPlaces());
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        };
        placesPager = new Paginator(searchListener);
    }

    public final void showError(String message) {

        if (view != null) {
            view.hideLoading();
            view.hideEmptyState();
            view.showContent();
            view.onError(message);
        }
    }

    public final void appendPlaces(List<Place3> places) {
        if (view != null) {
            view.showContent();
            List<Booking> bookings = ColorPicker.toBookings(places);
            view.appendItems(bookings);
        }
    }

    @Override
    public void bindTag(int index, LinearLayoutManager layoutManager, int gridSelectionState) {
        // The next page loads only at the list end with more pages left; off Wi-Fi an offline
        // error is shown instead.
        if (GarveNexUtils.isListAtEnd(index, layoutManager) && placesPager.hasMore()) {
            // more places
            if (GarveNexUtils.isOnWifi()) {
                view.showMoreLoading();
                placesPager.loadNextPage();
            } else {
                showOfflineError();
            }
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void clearTags() {
        if (view != null) {
            // A non-null lastQuery means results for some query are showing, so the search is
            // cleared and rerun with a null query. E.g. after "cafe" loads, clearTags reloads with
            // no query; once those results set lastQuery to null, a second clearTags only
            // deselects the view.
            if (lastQuery != null) {
                placesPager.setQuery(null);
                query = null;
                if (view.isSelected()) {
                    showTagsHint();
                } else {
                    view.setSelected(true);
                }
            } else {
                view.setSelected(false);
            }
        }
    }

    @Override
    public void resetLoadingState() {
        if (view != null) {
            view.hideLoading();
            view.hideEmptyState();
            view.showContent();
        }
    }

    @Override
    public void addTag(String query) {
        if (view != null) {
            // A null query, or the one whose results are already shown, deselects the view without
            // loading.
            if (query == null || query.equals(lastQuery)) {
                view.setSelected(false);
            } else {
                placesPager.setQuery(query);
                this.query = query;
                // A selected view reloads at once; otherwise this only marks it selected and
                // starts no load.
                if (view.isSelected()) {
                    showTagsHint();
                } else {
                    view.setSelected(true);
                }
            }
        }
    }

    public final void replacePlaces(List<Place3> places) {
        if (view != null) {
            // lastQuery moves only when results arrive, so addTag does not treat a query whose
            // load failed as a repeat.
            lastQuery = query;
            view.hideLoading();
            view.hideEmptyState();
            List<Booking> bookings = ColorPicker.toBookings(places);
            view.replaceItems(bookings);
            if (places == null || places.isEmpty()) {
                view.showEmptyMessage();
            } else {
                view.showListContent();
            }
        }
    }

    @Override
    public void showTagsHint() {
        if (GarveNexUtils.isOnWifi()) {
            view.showLoading();
            placesPager.reset();
            // The query is applied after reset and before load starts the new search.
            placesPager.setQuery(query);
            placesPager.load();
        } else {
            view.hideEmptyState();
            showOfflineError();
        }
    }

    public void showOfflineError() {
        view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks that check view return without effect after this.
        this.view = null;
    }
}
