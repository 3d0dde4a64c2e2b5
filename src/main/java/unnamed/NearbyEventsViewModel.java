package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.location.Location;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.garvenex.v2.misc.Constants;

import java.util.List;

/**
 * ViewModel implementation for observing Nearby Events
 */
public final class NearbyEventsViewModel extends DisposingViewModel {

    /**
     * Every parameter takes its default (page 1, 20 a page).
     */
    public EventsParams searchParams = new EventsParams();
    public final MutableLiveData<Resource<Pair<List<EventVM>, Boolean>>> firstPageLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resource<Pair<List<EventVM>, Boolean>>> nextPageLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<Pair<Location, Uri>> locationLiveData = new MutableLiveData<>();
    public final Location location;

    public NearbyEventsViewModel(Location location) {
        this.location = location;
    }


    public LiveData<Resource<Pair<List<EventVM>, Boolean>>> getFirstPageEvents() {
        return firstPageLiveData;
    }

    /**
     * Loads the initial event entries.
     */
    public void loadFirstPage() {
        fetchEvents(firstPageLiveData);
    }

    public LiveData<Resource<Pair<List<EventVM>, Boolean>>> getNextPageEvents() {
        return nextPageLiveData;
    }

    /**
     * Load the next event entries.
     */
    public void loadNextPage() {
        fetchEvents(nextPageLiveData);
    }

    /**
     * Updates search parameters
     */
    public void updateSearchParams() {
        // Rebuilds the search from the current clock, shifted by MATCH_SERVER_TIME, and from the
        // stored location. refresh calls this before loadFirstPage, so the first page always uses
        // fresh parameters.
        searchParams = searchParams.copy(
                System.currentTimeMillis() + Constants.MATCH_SERVER_TIME.longValue(),
                20,
                1,
                false,
                location.getLatitude(),
                location.getLongitude(),
                SessionManager.getInstance().getDistanceUnit()
        );
    }

    /**
     * Fetches a new set of events
     *
     * @param eventsLiveData mutable events object for the appropriate page
     */
    public void fetchEvents(final MutableLiveData<Resource<Pair<List<EventVM>, Boolean>>> eventsLiveData) {
        // Skipped while this same live data already holds loading(true), or once the server
        // reported no more data. The check is per live data, so a first-page load and a next-page
        // load can run at the same time.
        if (!Intrinsics.areEqual(eventsLiveData.getValue(), Resource.Companion.loading(true)) && !searchParams.getNoMoreData()) {
            eventsLiveData.setValue(Resource.Companion.loading(true));
            final EventsParams requestParams = searchParams;
            SendEventsSingle sendMatchesSingle = new SendEventsSingle(searchParams);
            // doFinally runs after the success or error callback, so observers first see the
            // result and then loading(false). The subscription is kept so it can be disposed along
            // with the others.
            addDisposable(
                    UseCaseExecutor.applySingleSchedulers(sendMatchesSingle, null, null, 3, null)
                            .doFinally(() -> finishLoading(eventsLiveData))
                            .subscribe(events -> {
                                        // A next page asked for with parameters that refresh has
                                        // since replaced is dropped. A first page still applies,
                                        // since refresh skips its own load while one is running.
                                        if (eventsLiveData == firstPageLiveData || requestParams == searchParams) {
                                            onPageLoaded(this, eventsLiveData, events);
                                        }
                                    },
                                    throwable -> onLoadError(eventsLiveData, throwable))

            );
        }
    }

    /**
     * Sets the loading state to false
     *
     * @param eventsLiveData mutable events object for the current page
     */
    public static void finishLoading(MutableLiveData<Resource<Pair<List<EventVM>, Boolean>>> eventsLiveData) {
        eventsLiveData.setValue(Resource.Companion.loading(false));
    }

    /**
     * Success callback. Updates the search params and notifies UI state changes re: event listings.
     *
     * @param viewModel      view model whose search params are updated
     * @param eventsLiveData mutable events object for the current page
     * @param events     retrieved while loading page
     */
    public static void onPageLoaded(
            NearbyEventsViewModel viewModel,
            MutableLiveData<Resource<Pair<List<EventVM>, Boolean>>> eventsLiveData,
            EventsResponse events) {
        // Page and end flag are written to the shared searchParams before publishing, so the next
        // fetch continues from here.
        viewModel.searchParams.setPage(events.getNextPage());
        viewModel.searchParams.setNoMoreData(events.getNoMoreData());
        List<EventVM> eventViewModels = EventVM.Companion.fromDtos(events.getEvents());
        eventsLiveData.setValue(Resource.Companion.success(new Pair<>(eventViewModels, events.getNoMoreData())));
    }

    /**
     * Error callback
     *
     * @param eventsLiveData mutable events object for the current page
     * @param throwable  error received while loading
     */
    public static void onLoadError(MutableLiveData<Resource<Pair<List<EventVM>, Boolean>>> eventsLiveData,
                                    Throwable throwable) {
        eventsLiveData.setValue(Resource.Companion.failure(throwable));
    }

    /**
     * Trigger a refresh
     */
    public void refresh() {
        // Parameters must be updated first; otherwise the first page would load with the old page
        // and end flag.
        updateSearchParams();
        loadFirstPage();
    }
}
