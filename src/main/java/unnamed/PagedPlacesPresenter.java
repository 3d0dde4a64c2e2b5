package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.v2.GarveNexApplication;

/**
 * Base of the saved places list's presenter (SavedPlacesPresenter): the list's view, the query of
 * the next page (name filter, page, limit, loading and no-more-data flags) and the places
 * repository. A subclass sends the request (requestPlaces) and takes the answer (onSuccessEvent,
 * onErrorEvent, onFinalEvent); a request that fails before any answer frees the query for the next
 * try and shows the generic error.
 */
public abstract class PagedPlacesPresenter extends BasePresenter6 {

    public final BookingsView view;
    public final PlaceSearchQuery queryParams = new PlaceSearchQuery();
    public final SyncRepositoryHolder useCaseSource = new SyncRepositoryHolder();

    public PagedPlacesPresenter(BookingsView view) {
        this.view = view;
    }

    public abstract void requestPlaces(EventCodeResult eventCodeResult);

    public abstract void onSuccessEvent(PlaceEvent event);

    public abstract void onErrorEvent(PlaceEvent event);

    public abstract void onFinalEvent(PlaceEvent event);

    public abstract void init();

    public abstract void search(String query);

    public abstract void clearSearch();

    public abstract void refresh();

    public abstract void deleteFavorite(Booking booking);

    public abstract void onListScrolled(int dy, LinearLayoutManager layoutManager, int itemsCount);

    public void onUseCaseFinished(String useCase) {
        GarveNexUtils.logMessage(useCase, "onComplete");
    }

    public void onRequestError(Throwable throwable) {
        queryParams.setLoading(false);
        if (view != null) {
            view.hideLoading();
            view.hideProgress();
            view.onError(GarveNexApplication.genericErrorMessage);
        }
    }
}
