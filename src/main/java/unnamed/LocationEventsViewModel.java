/*
 * Loads two paged lists of events around a fixed location, one through EventsReportSingle and one
 * through EventsFetchSingle, and publishes each state as a Resource in LiveData. Each list has its
 * own EventsParams query that carries the page and a no-more-data flag across calls: refresh
 * resets that query and fills the first-page LiveData, load-more reuses it and fills the separate
 * More LiveData. A GeofenceManager started in the constructor and stopped in onCleared reports
 * fixes into lastLocation, and publishMapLocation turns a geo point into a Location plus a geo
 * URI.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.google.android.gms.common.api.ResolvableApiException;
import com.garvenex.v2.misc.Constants;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class LocationEventsViewModel extends DisposingViewModel implements GeofenceManager.GeofenceListener {
    /**
     * Updated only with non-null fixes from the tracker; the queries read location, not this
     * field.
     */
    public Location lastLocation;
    public final Location location;
    public GeofenceManager locationTracker;
    /**
     * Paging state for the nearby list; fetchNearbyEvents advances its page and no-more-data flag
     * after each response, and updateNearbyParams replaces it.
     */
    public EventsParams nearbyQuery;
    public EventsParams eventsQuery;
    /**
     * Each Resource wraps the list items paired with the server's no-more-data flag; the More
     * variants receive the results of the load-more calls.
     */
    public final MutableLiveData<Resource<Pair<List<EventsListItem>, Boolean>>> nearbyEvents;
    public final MutableLiveData<Resource<Pair<List<EventsListItem>, Boolean>>> nearbyEventsMore;
    public final MutableLiveData<Resource<Pair<List<EventsListItem>, Boolean>>> events;
    public final MutableLiveData<Resource<Pair<List<EventsListItem>, Boolean>>> eventsMore;
    public final MutableLiveData<String> title;
    public final MutableLiveData<Pair<Location, Uri>> mapLocation;

    public LocationEventsViewModel(Location location) {
        super();
        this.location = location;
        // The view model is its own geofence listener, so onLocationReceived gets the tracker's
        // fixes; start is called last, after every field is set.
        locationTracker = new GeofenceManager(this);
        nearbyQuery = new EventsParams();
        eventsQuery = new EventsParams();
        nearbyEvents = new MutableLiveData<>();
        nearbyEventsMore = new MutableLiveData<>();
        events = new MutableLiveData<>();
        eventsMore = new MutableLiveData<>();
        title = new MutableLiveData<>();
        mapLocation = new MutableLiveData<>();
        locationTracker.start();
    }

    public final void publishMapLocation(GeoPointDto locationDTO) {
        if (locationDTO != null) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            Number latitude = locationDTO.getLatitude();
            location.setLatitude(latitude.doubleValue());
            Number longitude = locationDTO.getLongitude();
            location.setLongitude(longitude.doubleValue());
            // Example: latitude 1.5 and longitude 2.5 give geo:1.5,2.5?q=1.5,2.5() because %s uses
            // each Double's toString and the label is empty.
            String format = String.format(LocaleProvider.getLocale(), "geo:%s,%s?q=%s,%s(%s)",
                    location.getLatitude(), location.getLongitude(), location.getLatitude(),
                    location.getLongitude(), "");
            Uri gmmIntentUri = Uri.parse(format);
            mapLocation.setValue(new Pair<>(location, gmmIntentUri));
        }
    }

    /**
     * updateEventsParams must run first so the fetch uses a freshly reset query; a query whose
     * no-more-data flag is still set would make fetchEvents return at once.
     */
    public final void refreshEvents() {
        updateEventsParams();
        fetchEvents(events);
    }

    public final void refreshNearbyEvents() {
        updateNearbyParams();
        fetchNearbyEvents(nearbyEvents);
    }

    public final void fetchEvents(MutableLiveData<Resource<Pair<List<EventsListItem>, Boolean>>> eventsLiveData) {
        Object value = eventsLiveData.getValue();
        // Skips the call while this LiveData holds a value equal to loading(true), so a second
        // request does not start during the first, and also once the last response reported no
        // more data.
        if (!Intrinsics.areEqual(value, Resource.Companion.loading(true)) && !eventsQuery.getNoMoreData()) {
            eventsLiveData.setValue(Resource.Companion.loading(true));
            // The subscribe handlers publish success or failure; doFinally then sets
            // loading(false) when the Single ends either way, which also releases the guard above
            // for the next call.
            Disposable disposable = UseCaseExecutor.execute(new EventsReportSingle(eventsQuery))
                    .doFinally(() -> eventsLiveData.setValue(Resource.Companion.loading(false)))
                    .subscribe(response -> {
                        // Stores the next page and the flag on the shared query so the next
                        // load-more call continues from there.
                        eventsQuery.setPage(response.getNextPage());
                        eventsQuery.setNoMoreData(response.getNoMoreData());
                        Iterable<EventVM> eventVMs = EventVM.Companion.fromDtos(response.getEvents());
                        List<EventsListItem> items =
                                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventVMs, 10));
                        for (EventVM event : eventVMs) {
                            items.add(new EventsItemViewModel(event));
                        }
                        eventsLiveData.setValue(Resource.Companion.success(new Pair<>(items, response.getNoMoreData())));
                    }, error -> eventsLiveData.setValue(Resource.Companion.failure(error)));
            // Handed to the base class through addDisposable, which ties the subscription to this
            // view model.
            addDisposable(disposable);
        }
    }

    /**
     * Same flow as fetchEvents, but on nearbyQuery and EventsFetchSingle, and each event is copied
     * before it is wrapped.
     */
    public final void fetchNearbyEvents(MutableLiveData<Resource<Pair<List<EventsListItem>, Boolean>>> eventsLiveData) {
        Object value = eventsLiveData.getValue();
        if (!Intrinsics.areEqual(value, Resource.Companion.loading(true)) && !nearbyQuery.getNoMoreData()) {
            eventsLiveData.setValue(Resource.Companion.loading(true));
            Disposable disposable = UseCaseExecutor.execute(new EventsFetchSingle(nearbyQuery))
                    .doFinally(() -> eventsLiveData.setValue(Resource.Companion.loading(false)))
                    .subscribe(response -> {
                        nearbyQuery.setPage(response.getNextPage());
                        nearbyQuery.setNoMoreData(response.getNoMoreData());
                        Iterable<EventVM> eventVMs = EventVM.Companion.fromDtos(response.getEvents());
                        List<EventsListItem> items =
                                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventVMs, 10));
                        for (EventVM event : eventVMs) {
                            // copy of the event with only its last flag set to true
                            items.add(new EventsItemViewModel(event.copy(event.getId(), event.getPlace(), event.getTitle(),
                                    event.getLocationInfo(), event.getHappeningOrDateLabel(), event.isHappeningNowVisible(),
                                    event.getPeopleAttending(), event.getPeopleAttendingVisibility(),
                                    event.getLikedPeopleAtPlace(), event.getLikedPeopleVisibility(), event.getPriority(),
                                    event.getPriorityTextColor(), event.getEventProfilePicture(), event.getEventProfileColor(),
                                    event.getActionIconText(), event.getActionIconColor(), event.getShowEditDuplicateMenu(),
                                    true)));
                        }
                        eventsLiveData.setValue(Resource.Companion.success(new Pair<>(items, response.getNoMoreData())));
                    }, error -> eventsLiveData.setValue(Resource.Companion.failure(error)));
            addDisposable(disposable);
        }
    }

    /**
     * Stops the tracker started in the constructor, after the base cleanup.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        locationTracker.stop();
    }

    @Override
    public void onLocationReceived(Location location) {
        if (location != null) {
            lastLocation = location;
        }
    }

    public final LiveData<Resource<Pair<List<EventsListItem>, Boolean>>> getEvents() {
        return events;
    }

    public final LiveData<Resource<Pair<List<EventsListItem>, Boolean>>> getEventsMore() {
        return eventsMore;
    }

    /**
     * Continues from eventsQuery's stored page without resetting it and publishes into eventsMore;
     * it does nothing once a response has reported no more data.
     */
    public final void loadMoreEvents() {
        fetchEvents(eventsMore);
    }

    public final LiveData<Resource<Pair<List<EventsListItem>, Boolean>>> getNearbyEventsMore() {
        return nearbyEventsMore;
    }

    public final void loadMoreNearbyEvents() {
        fetchNearbyEvents(nearbyEventsMore);
    }

    public final LiveData<Pair<Location, Uri>> getMapLocation() {
        return mapLocation;
    }

    public final LiveData<Resource<Pair<List<EventsListItem>, Boolean>>> getNearbyEvents() {
        return nearbyEvents;
    }

    /**
     * Replaces eventsQuery with a copy built from the current time plus
     * Constants.MATCH_SERVER_TIME, the constants 20, 1 and false, the fixed location's coordinates
     * and the session's distance unit.
     */
    public final void updateEventsParams() {
        EventsParams eventsQuery = this.eventsQuery;
        long currentTimeMillis = System.currentTimeMillis();
        Number matchServerTime = Constants.MATCH_SERVER_TIME;
        long fromTime = currentTimeMillis + matchServerTime.longValue();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        String distanceUnit = SessionManager.INSTANCE.getDistanceUnit();
        this.eventsQuery = eventsQuery.copy(fromTime, 20, 1, false, latitude, longitude, distanceUnit);
    }

    /**
     * Same reset for nearbyQuery; the two queries keep separate state.
     */
    public final void updateNearbyParams() {
        EventsParams nearbyQuery = this.nearbyQuery;
        long currentTimeMillis = System.currentTimeMillis();
        Number matchServerTime = Constants.MATCH_SERVER_TIME;
        long fromTime = currentTimeMillis + matchServerTime.longValue();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        String distanceUnit = SessionManager.INSTANCE.getDistanceUnit();
        this.nearbyQuery = nearbyQuery.copy(fromTime, 20, 1, false, latitude, longitude, distanceUnit);
    }

    @Override
    public void onLocationUnavailable() {
    }

    @Override
    public void onResolutionRequired(ResolvableApiException resolvableApiException) {
    }
}
