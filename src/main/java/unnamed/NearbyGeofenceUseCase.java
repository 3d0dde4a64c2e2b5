/*
 * Fetches places near a fixed location for geofencing. The constructor builds one
 * PlaceSearchQuery, which execute sends only on Wi-Fi and only when no call is in flight. Response
 * codes route to handleSuccess, which sets each place's distance and hands the list to the
 * callback, or to handleError, which advances the page and reports the server message. The query's
 * loading flag is the state these paths share: execute sets it, and each outcome clears it.
 */
package unnamed;

import android.location.Location;
import android.util.Log;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NearbyGeofenceUseCase extends BasePresenter {

    public Location location;
    public PlaceSearchQuery request;
    public final SyncRepositoryHolder api = new SyncRepositoryHolder();
    public Listener callback;

    public NearbyGeofenceUseCase(Location location, Listener callback) {
        this.location = location;
        this.callback = callback;
        request = buildRequest();
    }

    /**
     * 375 and 385 are the codes passed to EventCodeResult in execute. Any other code falls through
     * with no action.
     */
    private void handleResponse(NearbyResponse response) throws Exception {
        switch (response.getCode()) {
            case 375:
                handleSuccess(response);
                break;
            case 385:
                handleError(response);
                break;
        }
    }

    private void onComplete() throws Exception {
        reportComplete("GetNearForGeofenceUseCa");
    }

    public final void updateDistances(List<Place3> places) {
        // A null or empty list returns at once. Otherwise each place's distance is overwritten in
        // place, measured from this use case's location.
        if (places == null || places.isEmpty()) {
            return;
        }

        for (Place3 place : places) {
            float distance = ColorPicker.calculateDistance(place, location);
            place.setDistance(distance);
        }
    }

    public void execute() {
        // A null request, or one already in flight, makes execute a no-op, so overlapping calls
        // don't send twice.
        if (request == null || request.isLoading()) {
            return;
        }

        log("Execute nearby for geofence.");

        // Off Wi-Fi nothing is sent and no callback fires.
        if (GarveNexUtils.isOnWifi()) {
            // The flag is set before subscribing so that a repeated execute is already blocked.
            request.setLoading(true);
            // Both subscribeOn and observeOn use the io scheduler, so the handlers and the
            // callback run on a background thread.
            api.getRepository()
                    .getNearbyPlaces(request, new EventCodeResult(375, 385))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(response -> handleResponse(response), this::handleFailure, () -> onComplete());
        }
    }

    public final PlaceSearchQuery buildRequest() {
        PlaceSearchQuery request = new PlaceSearchQuery();
        request.setSortBy("distance");
        request.setLimit(97);
        request.setPage(1);
        // The distance unit comes from the current session when the request is built, not on each
        // execute.
        request.setMeasure(SessionManager.getInstance().getDistanceUnit());
        request.setLocation(location);
        return request;
    }

    public final void log(String msg) {
        if (GarveNexApplication.debugEnabled) {
            Log.d("GetNearForGeofenceUseCa", msg);
        }
    }

    public final void handleError(NearbyResponse response) {
        log("Error in nearby for geofence.");
        // Clears loading and moves the query to the response's next page before reporting.
        updatePaging(response);
        if (callback != null) {
            callback.onError(response.getMessage());
        }
    }

    public void handleFailure(Throwable t) {
        t.printStackTrace();
        // Stream failures clear loading and report a generic message rather than the throwable's.
        request.setLoading(false);
        if (callback != null) {
            callback.onError(GarveNexApplication.genericErrorMessage);
        }
    }

    public final void handleSuccess(NearbyResponse response) {
        // Cleared first, so even a null response frees the request for the next execute.
        request.setLoading(false);
        if (response == null) {
            return;
        }

        List<Place3> places = response.getPlaces();
        if (places != null && !places.isEmpty()) {
            log("Places for geofence received successfully.");
            updateDistances(places);
            callback.onPlacesReceived(places);
        } else {
            // An empty or null place list is only logged; the callback is not called.
            log("Empty places received for geofence.");
        }
    }

    public final void updatePaging(NearbyResponse response) {
        request.setLoading(false);
        // The next execute sends this page number.
        request.setPage(response.getNextPage());
    }

    public interface Listener {
        void onPlacesReceived(List<Place3> list);

        void onError(String message);
    }
}
