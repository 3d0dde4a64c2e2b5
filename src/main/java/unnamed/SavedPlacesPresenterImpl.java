package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved places page of "My places" (SavedPlacesFragment): the user's bookmarked places
 * (GET v1/users/savedplaces/places), 20 a page, filtered by name while a search is on; the list
 * starts again from the first page on a new search, a cleared search or a pull to refresh, and
 * asks for the next page when scrolled to its end. Removing a bookmark (POST
 * v1/users/savedplaces/places/) takes its row away.
 */
public class SavedPlacesPresenterImpl extends SavedPlacesPresenter {

    private static final int PAGE_SIZE = 20;
    private static final int BOOKMARK_REMOVED = 5983;
    private static final int BOOKMARK_FAILED = 5984;

    private boolean reloadPending;

    public SavedPlacesPresenterImpl(BookingsView view) {
        super(view);
        queryParams.setLimit(PAGE_SIZE);
    }

    @Override
    public void init() {
        reload();
    }

    @Override
    public void search(String query) {
        queryParams.setQuery(query);
        reload();
    }

    @Override
    public void clearSearch() {
        search(null);
    }

    @Override
    public void refresh() {
        reload();
    }

    private void reload() {
        // A new first page replaces the rows; a request in flight is left to end, its rows are dropped, then the first page is asked for.
        if (queryParams.isLoading()) {
            reloadPending = true;
            view.updatePlaces(new ArrayList<>());
            view.showLoading();
            return;
        }
        queryParams.setPage(1);
        queryParams.setNoMoreData(false);
        queryParams.setLoading(false);
        view.updatePlaces(new ArrayList<>());
        view.showLoading();
        loadSavedPlaces();
    }

    @Override
    public void onListScrolled(int dy, LinearLayoutManager layoutManager, int itemsCount) {
        if (GarveNexUtils.isListAtEnd(dy, layoutManager) && !queryParams.getNoMoreData() && !queryParams.isLoading()) {
            queryParams.setPage(queryParams.getPage() + 1);
            view.showProgress();
            loadSavedPlaces();
        }
    }

    @Override
    public void onSuccessEvent(PlaceEvent event) {
        if (restartIfStale()) {
            return;
        }
        queryParams.setLoading(false);
        view.hideLoading();
        view.hideProgress();
        List<Booking> rows = ColorPicker.toBookings(event.getPlaces());
        // The saved places answer has no "no more data" flag: a short page is the last one.
        queryParams.setNoMoreData(rows.size() < queryParams.getLimit());
        if (queryParams.getPage() == 1 || !rows.isEmpty()) {
            view.showFavorites(rows);
        }
    }

    @Override
    public void onErrorEvent(PlaceEvent event) {
        if (restartIfStale()) {
            return;
        }
        queryParams.setLoading(false);
        view.hideLoading();
        view.hideProgress();
        view.onError(event.getMessage());
    }

    @Override
    public void onFinalEvent(PlaceEvent event) {
        if (restartIfStale()) {
            return;
        }
        onSuccessEvent(event);
        queryParams.setNoMoreData(true);
    }

    @Override
    public void onRequestError(Throwable throwable) {
        if (restartIfStale()) {
            return;
        }
        super.onRequestError(throwable);
    }

    private boolean restartIfStale() {
        if (!reloadPending) {
            return false;
        }
        reloadPending = false;
        queryParams.setLoading(false);
        reload();
        return true;
    }

    @Override
    public void deleteFavorite(Booking booking) {
        Place3 place = booking.getPlace();
        if (place == null) {
            return;
        }
        addDisposable(UseCaseExecutor.execute(ClientProvider.getClient().getUserRepository()
                .removeBookmark(place, new EventCodeResult(BOOKMARK_REMOVED, BOOKMARK_FAILED)))
                .subscribe(result -> {
                    if (result.getCode() == BOOKMARK_REMOVED) {
                        view.onFavoriteDeleted(booking);
                    } else {
                        view.onError(result.getMessage());
                    }
                }, error -> view.onError(GarveNexApplication.genericErrorMessage)));
    }
}
