/*
 * Lets a user pick a hotspot location: a location from LocationHelper seeds a NearbyCitiesRequest,
 * text handed to showError is sent to it for autocomplete predictions, and a prediction chosen
 * through showProfile is fetched into a GarvenexLocation. The view is called back at each step and
 * is nulled in onDestroy, so every callback checks it first. A location must arrive through
 * onLocationReceived before predictions or a place fetch can run, because that is where
 * placesHelper is created. sessionToken ties the prediction requests and the fetch that follows
 * them together.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

public class AddHotspotPresenter extends BasePresenter6 implements ProfileScreenView, LocationHelper.LocationCallback {

    public AddHotspotView view;
    public GarvenexLocation hotspot;
    /**
     * Last location handed to the view, set by both location callbacks.
     */
    public Location lastLocation;
    public NearbyCitiesRequest placesHelper;
    public LocationHelper locationHelper;
    /**
     * Created on the first prediction request, shared with the following fetchPlace and cleared
     * once a place resolves, so the next search opens a new session.
     */
    public AutocompleteSessionToken sessionToken;

    public AddHotspotPresenter(AddHotspotView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates are ignored until onLocationReceived has stored a first location.
        if (location != null && lastLocation != null) {
            lastLocation = location;
            if (view != null) {
                view.onLocationUpdated(location);
            }
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void showError(String error) {
        // The given string is the prediction query; nothing happens while no location has created
        // placesHelper.
        if (placesHelper != null) {
            if (sessionToken == null) {
                sessionToken = placesHelper.newSessionToken();
            }
            placesHelper.findPredictions(sessionToken, error, new BasePlaceSearch.PredictionCallback() {
                @Override
                public void onPredictions(List<AutocompleteResult> result) {
                    if (view != null) {
                        view.showAutocompleteResults(result);
                    }
                }

                @Override
                public void onError(String error) {
                    GarveNexUtils.logError("AddHotspotPresenter", error);
                }
            });
        }
    }

    @Override
    public void setLoading(boolean shouldStart) {
        // true starts location updates and reuses one LocationHelper across calls; false skips
        // location and gives the view a PermissionRequest made for the location_request_filter
        // event.
        if (shouldStart) {
            if (locationHelper == null) {
                locationHelper = new LocationHelper(this);
            }
            locationHelper.start(GarveNexApplication.getInstance());
        } else {
            PermissionRequest result = EventFactory.create("location_request_filter");
            if (view != null) {
                view.onPermissionResult(result);
            }
        }
    }

    @Override
    public void launchIntent(Intent intentData) {
        PermissionRequest result = null;
        if (intentData != null) {
            result = intentData.getParcelableExtra("permission_code");
        }
        // Only an intent carrying a permission result starts location updates; a missing extra or
        // any other request is ignored.
        if (result != null && result.isPermissionResult()) {
            setLoading(true);
        }
    }

    public final void createPlacesHelper(Location location) {
        placesHelper = new NearbyCitiesRequest(location);
    }

    @Override
    public void onLocationReceived(Location location) {
        if (location != null) {
            lastLocation = location;
            if (view != null) {
                view.onLocationUpdated(location);
            }
            // Each received location replaces placesHelper, so later searches are built from the
            // newest fix.
            createPlacesHelper(location);
        }
    }

    @Override
    public void onResolutionRequired(ResolvableApiException rae) {
        if (view != null) {
            view.onResolutionRequired(rae);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the view first lets late location or Places callbacks skip the UI.
        view = null;
        if (locationHelper != null) {
            locationHelper.stopLocationUpdates();
            locationHelper.disconnect();
        }
    }

    @Override
    public GarvenexLocation getPresenter() {
        return hotspot;
    }

    @Override
    public void showProfile(AutocompleteResult data) {
        // Uses the session token from the last prediction request, with the chosen result's value
        // passed as the place to fetch.
        placesHelper.fetchPlace(data.getValue(), sessionToken, new BasePlaceSearch.PlaceResultCallback() {
            @Override
            public void onPlaceResult(Place place) {
                hotspot = new GarvenexLocation("");
                hotspot.setPlaceId(place.getId());
                // A city's hash is its place id, as PlaceGeocoder takes a locality's.
                hotspot.setCityHash(place.getId());
                hotspot.setLatitude(place.getLocation().latitude);
                hotspot.setLongitude(place.getLocation().longitude);
                if (view != null) {
                    view.onSettingsReady();
                }
                // Ends the autocomplete session; the next showError call creates a fresh token.
                sessionToken = null;
            }

            @Override
            public void onError(String error) {
                GarveNexUtils.logError("AddHotspotPresenter", error);
            }
        });
    }
}
