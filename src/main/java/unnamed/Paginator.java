package unnamed;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;

/**
 * The pages of the user's own places ("My places", PlacesPresenterImpl): the private places
 * (GET v1/places/private) or, for PublicPlacesPresenter, the public ones (GET v1/places/public),
 * filtered by name when a query is set, 20 a page. load() asks for the first page, loadNextPage()
 * for the next one while the server has not said there is no more; one request at a time. The
 * listener hears the first page (onSearchResults), each next page (onPlacesReplaced) or the
 * error's message, on the main thread.
 */
public class Paginator {

    private static final int PAGE_LOADED = 1;
    private static final int PAGE_FAILED = 2;
    private static final int PAGE_SIZE = 20;

    public final PlacesListener listener;
    public final PlaceSearchQuery query = new PlaceSearchQuery();
    public boolean publicPlaces;

    public Paginator(PlacesListener listener) {
        this.listener = listener;
        reset();
    }

    public void setPublicPlaces(boolean publicPlaces) {
        this.publicPlaces = publicPlaces;
    }

    /** The name to filter by, or null for all; it applies from the next load. */
    public void setQuery(String text) {
        query.setQuery(text);
    }

    public boolean hasMore() {
        return !query.getNoMoreData() && !query.isLoading();
    }

    public void reset() {
        query.setPage(1);
        query.setLimit(PAGE_SIZE);
        query.setNoMoreData(false);
        query.setLoading(false);
    }

    public void load() {
        query.setPage(1);
        request(false);
    }

    public void loadNextPage() {
        query.setPage(query.getPage() + 1);
        request(true);
    }

    private void request(boolean nextPage) {
        query.setLoading(true);
        EventRepository repository = new SyncRepositoryHolder().getRepository();
        EventCodeResult codes = new EventCodeResult(PAGE_LOADED, PAGE_FAILED);
        Observable<PlaceEvent> page = publicPlaces
                ? repository.requestEventsByQuery(query, codes)
                : repository.requestEventsByFilter(query, codes);
        UseCaseExecutor.execute(page).subscribe(event -> onPage(event, nextPage),
                error -> {
                    if (nextPage) {
                        query.setPage(query.getPage() - 1);
                    }
                    onFailure(GarveNexApplication.genericErrorMessage);
                });
    }

    private void onPage(PlaceEvent event, boolean nextPage) {
        query.setLoading(false);
        if (event.getCode() != PAGE_LOADED) {
            if (nextPage) {
                query.setPage(query.getPage() - 1);
            }
            onFailure(event.getMessage());
            return;
        }
        // A page without places ends the list too, whatever the server says.
        query.setNoMoreData(Boolean.TRUE.equals(event.getNoMoreData())
                || event.getPlaces() == null || event.getPlaces().isEmpty());
        if (listener != null) {
            if (nextPage) {
                listener.onPlacesReplaced(event);
            } else {
                listener.onSearchResults(event);
            }
        }
    }

    private void onFailure(String message) {
        query.setLoading(false);
        if (listener != null) {
            listener.onError(message);
        }
    }
}
