/*
 * Fetches pages of people in two ways. observe wraps one request in an Observable that emits a
 * PeoplePage. load, loadNextPage and loadMoreIfPossible subscribe on io threads and send events
 * through handleResult to callback methods. Both share the mutable request: the loading flag is
 * set before a call and cleared on the notify and error paths, and updatePagination copies the
 * next page, the no-more-data flag and the initial moment from each event. setFilterBy and
 * setFilterDistance affect the request only once resetRequest builds a new one, while setLocation
 * updates the current request directly.
 */
package unnamed;

import android.location.Location;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages through people near a place for a PageCallback. The request holds the page, filters,
 * location and loading flag between calls.
 */
public class NearbyPeopleUseCase extends BasePresenter {
    public final SyncRepositoryHolder dataSource = new SyncRepositoryHolder();
    public PageCallback callback;
    public String filterDistance;
    public Location location;
    public SearchParams request;
    public String filterBy;

    public NearbyPeopleUseCase(PageCallback callback) {
        this.callback = callback;
        // At construction filterBy, filterDistance and location are still null, so the first
        // request uses "all", "global" and null coordinates.
        request = createInitialRequest();
    }

    private void handleResult(PlaceEvent event) throws Exception {
        // -31 goes to onError with the event's message, -17 to onLoaded through notifyFailure,
        // -114 to onAppended through notifySuccess, and 401 to onError with the generic message.
        // Any other code leaves the loading flag set.
        switch (event.getCode()) {
            case -31:
                notifyError(event);
                break;
            case -17:
                notifyFailure(event);
                break;
            case -114:
                notifySuccess(event);
                break;
            case 401:
                handleUnauthorized();
                break;
            default:
                /* DO NOTHING */
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        Logger.error("onError", throwable, this);
        // Clearing the loading flag allows canLoadMore to pass again after a failed request.
        request.setLoading(false);

        if (callback != null) {
            callback.onError(GarveNexApplication.genericErrorMessage);
        }
    }

    /**
     * Always emits and completes, whatever the code. Only -17 fills the result, so other codes
     * emit an empty PeoplePage.
     */
    private void emitResult(PeoplePage result, ObservableEmitter<PeoplePage> emitter, PlaceEvent event) throws Exception {
        // Codes -31, -17 and 401 clear the loading flag; any other code leaves it set although a
        // page is still emitted.
        switch (event.getCode()) {
            case -31:
                notifyError(event);
                break;
            case -17:
                result.setPeople(event.getPeopleAtPlace().getPeopleAtPlaceDTOS());
                result.setNoMoreData(event.getNoMoreData());
                result.setMomentInitialRequest(event.getMomentInitialRequest());
                updatePagination(event);
                break;
            case 401:
                handleUnauthorized();
                break;
            default:
                /* DO NOTHING */
        }

        emitter.onNext(result);
        emitter.onComplete();
    }

    private void handleSubscribeError(Throwable throwable) throws Exception {
        // Unlike handleError, this does not clear loading; the error lambda in subscribeNearby
        // clears it after this call.
        Logger.error("onError", throwable, this);
        if (callback != null) {
            callback.onError(GarveNexApplication.genericErrorMessage);
        }
    }

    private void subscribeNearby(ObservableEmitter<PeoplePage> emitter) throws Exception {

        // A "nearby" filter without a location reports an error and sends no request. The emitter
        // is not called on this branch, so the Observable from observe neither emits nor
        // completes.
        if (filterDistance != null && filterDistance.equals("nearby") && location == null) {
            PlaceEvent event = new PlaceEvent();
            event.setMessage(GarveNexApplication.getInstance().getString(R.string.msg_error_get_location_wizard));
            notifyError(event);
            // updatePagination copies the new event's page and flags into the request, and clears
            // loading.
            updatePagination(event);
        } else {
            final PeoplePage result = new PeoplePage();
            // -17 is success and -31 is error, matching the cases in emitResult.
            EventCodeResult resultCodes = new EventCodeResult(-17, -31);
            dataSource.getRepository().requestEventsForPlaces(request, resultCodes).subscribe(event -> {
                emitResult(result, emitter, event);
            }, throwable -> {
                handleSubscribeError(throwable);
                request.setLoading(false);
                emitter.onComplete();
            });
        }
    }

    public void notifyFailure(PlaceEvent event) {

        // Reached for code -17 through handleResult. It advances pagination first, so the callback
        // sees the request already updated.
        updatePagination(event);

        if (callback != null) {
            callback.onLoaded(event);
        }
    }

    public void resetRequest() {
        // Builds a new request from the current filters and location and drops the previous page,
        // loading and no-more-data state.
        request = createInitialRequest();
    }

    public void setFilterBy(String filterBy) {
        // "default" is stored as "all". A null argument throws NullPointerException when equals is
        // called on it.
        this.filterBy = (filterBy.equals("default")) ? "all" : filterBy;
    }

    public void setFilterDistance(String filterDistance) {
        this.filterDistance = filterDistance;
    }

    public void setLocation(Location location) {
        this.location = location;
        request.setLatitude((location != null) ? location.getLatitude() : null);
        request.setLongitude((this.location != null) ? this.location.getLongitude() : null);
    }

    public boolean canLoadMore() {
        // Loading more requires a request that exists, is not loading, has a page according to
        // GarveNexUtils.hasPage, and has not been flagged as having no more data.
        return (request != null && !request.isLoading() && GarveNexUtils.hasPage(request)
            && !request.getNoMoreData());
    }

    public void loadNextPage() {
        // Through handleResult, -17 reaches callback.onLoaded via notifyFailure. loadMoreIfPossible
        // uses -114, which reaches callback.onAppended via notifySuccess.
        load(new EventCodeResult(-17, -31));
    }

    public final void load(EventCodeResult resultCodes) {
        // Setting loading before subscribing makes canLoadMore return false until a result or
        // error clears it.
        request.setLoading(true);
        // The request runs and is observed on the io scheduler, so callback methods are called on
        // a background thread.
        dataSource.getRepository().requestEventsForPlaces(request, resultCodes).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(event -> {
            handleResult(event);
        }, throwable -> {
            handleError(throwable);
        });
    }

    public String getFilterDistance() {
        return filterDistance;
    }

    public Observable<PeoplePage> observe() {
        // loading is set when observe is called, before anyone subscribes; each subscription runs
        // subscribeNearby and sends its own request.
        request.setLoading(true);
        return Observable.create(emitter -> {
            subscribeNearby(emitter);
        });
    }

    public SearchParams getRequest() {
        return request;
    }

    public final SearchParams createInitialRequest() {
        SearchParams request = new SearchParams();
        // A new request starts at page 1 with 20 items per page and an initial moment of 0.
        request.setPage(1);
        request.setLimit(20);
        request.setFilterBy(filterBy != null ? filterBy : "all");
        request.setFilterDistance(filterDistance != null ? filterDistance : "global");
        request.setMomentInitialRequest(0L);
        request.setLatitude((location != null) ? location.getLatitude() : null);
        request.setLongitude((location != null) ? location.getLongitude() : null);

        return request;
    }

    public void loadMoreIfPossible() {
        if (canLoadMore()) {
            // -114 makes handleResult send the event to notifySuccess and callback.onAppended, so
            // the page is appended rather than loaded fresh.
            EventCodeResult resultCodes = new EventCodeResult(-114, -31);
            request.setLoading(true);
            load(resultCodes);
        }
    }

    public void handleUnauthorized() {
        request.setLoading(false);

        if (callback != null) {
            callback.onError(GarveNexApplication.genericErrorMessage);
        }
    }

    public void updatePagination(PlaceEvent event) {
        // A null event is ignored, and the loading flag keeps whatever value it had.
        if (event != null) {
            request.setPage(event.getNextPage());
            request.setLoading(false);
            request.setNoMoreData(GarveNexUtils.isTrue(event.getNoMoreData()));

            // The previous moment is kept when the event has none, so paging stays tied to the
            // first request's moment.
            if (event.getMomentInitialRequest() != null) {
                request.setMomentInitialRequest(event.getMomentInitialRequest());
            }
        }
    }

    public void notifyError(PlaceEvent event) {

        // The page is not advanced here, so a retry asks for the same page.
        request.setLoading(false);

        if (callback != null) {
            callback.onError(event.getMessage());
        }
    }

    public final void notifySuccess(PlaceEvent event) {
        // Pagination is updated before onAppended, so the callback sees the next page number
        // already set.
        updatePagination(event);
        if (callback != null) {
            callback.onAppended(event);
        }
    }
}
