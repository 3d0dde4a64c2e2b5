/*
 * Runs a nearby-places search: it builds paged place queries from the best known location, sends
 * them through the repository, and turns results posted on the event bus into view updates.
 * searchPlaces starts a fresh query passing an EventCodeResult of 100 and 200, and
 * scrollToPosition asks for the next page passing 101 and 200; onPlaceEvents routes code 100 to
 * handleNearbyResult, 101 to handleSearchResult and 200 to showError. lastLocation is shared by
 * the location callbacks, updateLastLocation and searchPlaces, and the query's loading flag keeps
 * a second page request from starting while one is pending. Every view update needs a view, which
 * onDestroy clears.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ResolvableApiException;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;

public class NearbyPlacesPresenter2 extends BasePresenter6 implements FriendsListView, LocationHelper.LocationCallback {
    /**
     * Location used for new searches and passed to the view with nearby results; set by
     * onLocationReceived and updateLastLocation.
     */
    public Location lastLocation;
    public final SyncRepositoryHolder requestManager = new SyncRepositoryHolder();
    /**
     * Null until searchPlaces runs; scrollToPosition and both result handlers expect it to be set.
     */
    public PlaceSearchQuery searchRequest;
    public LocationHelper locationHelper;
    public PlaceSearchView view;
    public Context context;

    public NearbyPlacesPresenter2(PlaceSearchView view, Context context) {
        this.view = view;
        this.context = context;
        locationHelper = new LocationHelper(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // This only replaces an existing fix. While lastLocation is null it stays null here; the
        // first value comes from onLocationReceived or updateLastLocation.
        if (location != null && lastLocation != null) {
            lastLocation = location;
        }
    }

    /**
     * The entry is added only when the session holds both a last location and an address;
     * otherwise the list comes back unchanged, including a null list.
     */
    @Override
    public List<Place3> filterItems(List<Place3> items) {
        Location currentUserLocation = SessionManager.getInstance().getLastLocation();
        AddressDTO lastAddress = SessionManager.getInstance().getAddress();
        if (currentUserLocation != null && lastAddress != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            // Placeholder entry for the user's current location, shown first
            Place3 place = new Place3();
            place.setAverageRating(-2F);
            // The ID is a random int from a generator seeded with the current time; nothing checks
            // it against the IDs of real places.
            place.setId(String.valueOf(new Random(System.currentTimeMillis()).nextInt()));
            place.setName(GarveNexApplication.getInstance().getString(R.string.place_holder_current_location));
            place.setLocation(new GeoPointDto(currentUserLocation.getLatitude(), currentUserLocation.getLongitude()));
            place.setAddressDTO2(lastAddress);
            // The passed list is changed in place, with this entry at index 0 ahead of the
            // received places.
            items.add(0, place);
        }
        return items;
    }

    /**
     * Runs only when the list is at its end, no page is loading and a view is attached; the result
     * handlers or showError clear the loading flag again.
     */
    @Override
    public void scrollToPosition(int lastVisibleItem, LinearLayoutManager layoutManager, int totalItem) {
        if (GarveNexUtils.isListAtEnd(lastVisibleItem, layoutManager)) {
            if (!searchRequest.isLoading() && view != null) {
                // Load the next page of search results
                view.onShowLoading();
                searchRequest.setLoading(true);
                // The page advances before the request, so a query that started at page 1 asks
                // next for 2, then 3.
                searchRequest.setPage(searchRequest.getPage() + 1);
                // The 101 here matches the code onPlaceEvents sends to handleSearchResult, which
                // appends the page instead of replacing the list.
                EventCodeResult event = new EventCodeResult(101, 200);
                requestManager.getRepository().fetchPlacesIfOnline(null, searchRequest, event);
            }
        }
    }

    /**
     * PlaceSearchDuplicateActivity sends its first search right after this, before onStart, so the
     * presenter listens for the result from here on.
     */
    @Override
    public void init() {
        EventBusHolder.getInstance().register(this);
        if (view != null) {
            view.onEmptyResults();
        }
    }

    /**
     * Every new query starts at page 1, sorted by distance, 20 per page; searchPlaces adds the
     * text and location.
     */
    public final PlaceSearchQuery createSearchRequest() {
        PlaceSearchQuery searchRequest = new PlaceSearchQuery();
        searchRequest.setSortBy("distance");
        searchRequest.setPage(1);
        searchRequest.setLimit(20);
        return searchRequest;
    }

    /**
     * Clears the loading flag so paging can start again and re-enables search; with no view
     * attached nothing happens, and the flag stays set.
     */
    public final void showError(String message) {
        if (view != null) {
            view.onError(message);
            if (searchRequest != null)
                searchRequest.setLoading(false);
            view.onEmptyResults();
            view.onSearchEnabled();
        }
    }

    public final void handleNearbyResult(NearbyResponse nearbyResponse) {
        if (view != null) {
            List<Place3> places = nearbyResponse.getPlaces();
            // Puts the session's current place first, which may also refresh lastLocation before
            // it is handed to the view.
            moveCurrentLocationToFront(places);
            view.onPlacesFound(places, lastLocation);
            searchRequest.setLoading(false);
            view.onEmptyResults();
            view.onSearchEnabled();
        }
    }

    public final void handleSearchResult(NearbyResponse nearbyResponse) {
        if (view != null) {
            List<Place3> places = nearbyResponse.getPlaces();
            // List.remove drops only the first entry equal to the current place under Place3's
            // equals, so later pages do not repeat the place shown at the top.
            if (places != null && !places.isEmpty()) {
                Place3 currentLocation = SessionManager.getInstance().getCurrentPlace();
                if (currentLocation != null)
                    places.remove(currentLocation);
            }
            view.onPlacesAppended(places);
            searchRequest.setLoading(false);
            view.onEmptyResults();
            view.onSearchEnabled();
        }
    }

    public final void moveCurrentLocationToFront(List<Place3> places) {
        // An empty or null list is left alone; otherwise the first equal entry is removed and the
        // current place is inserted at index 0, even if it was not in the list.
        if (SessionManager.getInstance().getCurrentPlace() != null && places != null && !places.isEmpty()) {
            places.remove(SessionManager.getInstance().getCurrentPlace());
            places.add(0, SessionManager.getInstance().getCurrentPlace());
            updateLastLocation();
        }
    }

    public final void updateLastLocation() {
        if (SessionManager.getInstance().getCurrentPlace() != null && SessionManager.getInstance().getCurrentPlace().getLocation() != null) {
            // A fresh Location carrying only the current place's latitude and longitude.
            lastLocation = new Location("");
            lastLocation.setLongitude(SessionManager.getInstance().getCurrentPlace().getLocation().getLongitude());
            lastLocation.setLatitude(SessionManager.getInstance().getCurrentPlace().getLocation().getLatitude());
        }
    }

    @Override
    public void onLocationReceived(Location location) {
        if (location != null) {
            // Updates stop after the first non-null location, which becomes lastLocation.
            locationHelper.stopLocationUpdates();
            lastLocation = location;
        }
    }

    public void onLocationDisabled() {

    }

    @Override
    public void onResolutionRequired(ResolvableApiException exception) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the callback detached and view and context nulled, later events and searches find
        // no view and do nothing.
        locationHelper.setLocationCallback(null);
        view = null;
        context = null;
        locationHelper.disconnect();
    }

    @Subscribe
    public void onPlaceEvents(NearbyResponse nearbyResponse) {
        // Codes other than 100, 101 and 200 are ignored.
        switch (nearbyResponse.getCode()) {
            case 101:
                handleSearchResult(nearbyResponse);
                break;
            case 100:
                handleNearbyResult(nearbyResponse);
                break;
            case 200:
                showError(nearbyResponse.getMessage());
                break;
        }
    }

    @Override
    public void onStart() {
        // Registered here (and first in init) and unregistered in onStop, so events arrive only
        // between start and stop.
        EventBusHolder.getInstance().register(this);
        // Needs context, which onDestroy sets to null.
        locationHelper.start(context);
    }

    @Override
    public void onStop() {
        locationHelper.stopLocationUpdates();
        EventBusHolder.getInstance().unregister(this);
    }

    /** Location updates and events stop in onStop; nothing is held only while in front. */
    @Override
    public void onPause() {
    }

    /**
     * showLoading picks the refresh indicator; otherwise the plain loading indicator shows. The
     * search uses lastLocation first, then the session's last location, and with neither it
     * reports the location error and sends no request.
     */
    @Override
    public void searchPlaces(String name, boolean showLoading) {
        if (view != null) {
            view.onConnectionAvailable();
            if (showLoading)
                view.onRefreshStarted();
            else
                view.onShowLoading();
            EventCodeResult event = new EventCodeResult(100, 200);
            Location currentLocation = SessionManager.getInstance().getLastLocation();
            // Each call replaces the query, so paging restarts at page 1 for the new text.
            searchRequest = createSearchRequest();
            searchRequest.setQuery(name);
            if (lastLocation != null) {
                searchRequest.setLocation(lastLocation);
                searchRequest.setLoading(true);
                requestManager.getRepository().fetchPlacesIfOnline(null, searchRequest, event);
            } else if (currentLocation != null) {
                searchRequest.setLocation(currentLocation);
                searchRequest.setLoading(true);
                requestManager.getRepository().fetchPlacesIfOnline(null, searchRequest, event);
            } else {
                showError(context.getString(R.string.msg_error_get_location));
            }
        }
    }
}
