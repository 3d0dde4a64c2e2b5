package unnamed;

import android.location.Location;

import io.reactivex.Observable;

/**
 * Pages through the people checked in at places for the people tab (EventRepository
 * requestEventsForPlaces: GET v1/places/peopleatplaces/): the tab is the distance scope ("nearby"
 * around the last location, or "global"), the filter the one the filter screen picked. refresh
 * loads the first page for the callback's onLoaded, loadMore the next one for onAppended; fetchPage
 * hands the current page to a caller that builds more around it. Each answer moves the paging on
 * (next page, whether more follow, the moment of the first request).
 */
public class PeopleLoader {

    static final int DONE = 1;
    static final int FAILED = 2;

    public final PageCallback callback;
    public final SearchParams params = new SearchParams();

    public PeopleLoader(PageCallback callback) {
        this.callback = callback;
        params.setFilterDistance("global");
    }

    public String getTab() {
        return params.getFilterDistance();
    }

    public void setTab(String tab) {
        params.setFilterDistance(tab);
    }

    public void setFilter(String filter) {
        params.setFilterBy(filter);
    }

    public void setLocation(Location location) {
        params.setLatitude(location != null ? location.getLatitude() : null);
        params.setLongitude(location != null ? location.getLongitude() : null);
    }

    public SearchParams getParams() {
        return params;
    }

    /** Back to the first page of a new listing. */
    public void reset() {
        params.setPage(1);
        params.setNoMoreData(false);
        params.setMomentInitialRequest(null);
        params.setLoading(false);
    }

    public boolean hasMore() {
        return !params.getNoMoreData() && !params.isLoading();
    }

    public void refresh() {
        load(true);
    }

    public void loadMore() {
        load(false);
    }

    public Observable<PeopleAtPlacesPage> fetchPage() {
        params.setLoading(true);
        return request().map(event -> {
            params.setLoading(false);
            if (event.getCode() != DONE) {
                throw new IllegalStateException(event.getMessage());
            }
            keepPaging(event);
            return event.page != null ? event.page : new PeopleAtPlacesPage();
        });
    }

    private void load(boolean first) {
        params.setLoading(true);
        UseCaseExecutor.execute(request()).subscribe(event -> {
            params.setLoading(false);
            if (event.getCode() == DONE) {
                keepPaging(event);
                if (first) {
                    callback.onLoaded(event);
                } else {
                    callback.onAppended(event);
                }
            } else {
                callback.onError(event.getMessage());
            }
        }, error -> {
            params.setLoading(false);
            callback.onError(error.getMessage());
        });
    }

    private Observable<PlaceEvent> request() {
        return new SyncRepositoryHolder().getRepository().requestEventsForPlaces(params, new EventCodeResult(DONE, FAILED));
    }

    private void keepPaging(PlaceEvent event) {
        params.setPage(event.getNextPage());
        params.setNoMoreData(GarveNexUtils.isTrue(event.getNoMoreData()) || event.getNextPage() == null);
        params.setMomentInitialRequest(event.getMomentInitialRequest());
    }
}
