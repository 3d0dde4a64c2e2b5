package unnamed;

import android.location.Location;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The nearby tab's place search (NearbyPlacesPresenter): one query (an OperationType: text, filters,
 * location and paging) sent to the server's nearby search (EventRepository.getNearbyPlaces), a page
 * at a time; search starts again at page 1, loadNextPage asks for the next one while the server has
 * not said there is no more. searchById fetches one place (a pending place to show). The listener
 * hears on the main thread: the places found, the place found by id (null when the server has none),
 * or an error message.
 */
public class PlacesSearch {

    public interface Listener {
        void onPlaceFound(Place3 place);

        void onPlacesLoaded(NearbyResponse response);

        void onError(String message);
    }

    public OperationType queryParams = new OperationType();
    public Listener listener;

    /** Places are sorted by distance, as the app's place searches ask for (NearbyPlacesPresenter2). */
    public PlacesSearch() {
        queryParams.setSortBy("distance");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setLocation(Location location) {
        queryParams.setLocation(location);
    }

    public OperationType getQueryParams() {
        return queryParams;
    }

    /** The query as the place pager gets it ("query_params"). */
    public OperationType getQueryParamsExtra() {
        return queryParams;
    }

    /** A saved query (filters, text, location) replaces the current one. */
    public void setQueryParams(OperationType queryParams) {
        this.queryParams = queryParams;
    }

    public void resetQuery() {
        queryParams.setQuery(null);
    }

    public int getPage() {
        return queryParams.getPage() != null ? queryParams.getPage() : 1;
    }

    public boolean canLoadMore() {
        return !queryParams.getNoMoreData() && !queryParams.isLoading();
    }

    /**
     * A new search from the first page with the text (null for none). The "exclude blocked" flag is
     * the presenter's: the nearby request has no such parameter, so it is not sent.
     */
    public void search(boolean excludeBlocked, String query) {
        queryParams.setQuery(query);
        queryParams.setPage(1);
        queryParams.setNoMoreData(false);
        load();
    }

    public void loadNextPage() {
        queryParams.setPage(getPage() + 1);
        load();
    }

    public final void load() {
        queryParams.setLoading(true);
        EventCodeResult codes = new EventCodeResult(-17, -31);
        new SyncRepositoryHolder().getRepository().getNearbyPlaces(queryParams, codes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onResponse(response, codes), error -> onFailure(GarveNexApplication.genericErrorMessage));
    }

    public final void onResponse(NearbyResponse response, EventCodeResult codes) {
        queryParams.setLoading(false);
        if (response.getCode() == codes.getPrimaryValue()) {
            queryParams.setNoMoreData(Boolean.TRUE.equals(response.getNoMoreData()));
            if (listener != null) {
                listener.onPlacesLoaded(response);
            }
        } else {
            onFailure(response.getMessage());
        }
    }

    public final void onFailure(String message) {
        queryParams.setLoading(false);
        if (listener != null) {
            listener.onError(message);
        }
    }

    public void searchById(String placeId) {
        new GetPlaceRequest(placeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onPlaceFound(response.getEntity());
                    }
                }, error -> onFailure(GarveNexApplication.genericErrorMessage));
    }
}
