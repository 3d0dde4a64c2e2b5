package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.CircularBounds;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Place autocomplete and place details through the Places SDK, around a location. Subclasses
 * choose the place type searched and the fields a fetched place carries. The caller keeps the
 * session token: one token covers the predictions up to the fetch that ends the session.
 * restrictToArea (the constructors' third argument) keeps predictions inside the circle of
 * setRadius around the location; otherwise the circle only ranks them.
 */
public abstract class BasePlaceSearch {

    public interface PredictionCallback {
        void onPredictions(List<AutocompleteResult> results);

        void onError(String message);
    }

    public interface PlaceResultCallback {
        void onPlaceResult(Place place);

        void onError(String message);
    }

    /** The largest circle the Places API takes, in metres. */
    private static final double DEFAULT_RADIUS = 50000;

    private PlacesClient client;
    private Location location;
    private final boolean restrictToArea;
    private double radius = DEFAULT_RADIUS;
    private String countryCode;

    public BasePlaceSearch(Context context, Location location, boolean restrictToArea) {
        this.client = Places.createClient(context);
        this.location = location;
        this.restrictToArea = restrictToArea;
    }

    /** The fields a fetched place carries. */
    public abstract List<Place.Field> getPlaceFields();

    /** The place type predictions are limited to (a PlaceTypes value), or null for all. */
    public abstract String getTypeFilter();

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public AutocompleteSessionToken newSessionToken() {
        return AutocompleteSessionToken.newInstance();
    }

    public FindAutocompletePredictionsRequest buildRequest(AutocompleteSessionToken token, String query) {
        FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setQuery(query);
        if (location != null) {
            LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
            CircularBounds area = CircularBounds.newInstance(center, radius);
            builder.setOrigin(center);
            if (restrictToArea) {
                builder.setLocationRestriction(area);
            } else {
                builder.setLocationBias(area);
            }
        }
        if (countryCode != null) {
            builder.setCountries(countryCode);
        }
        String type = getTypeFilter();
        if (type != null) {
            builder.setTypesFilter(Collections.singletonList(type));
        }
        return builder.build();
    }

    /** Predictions for the query: value = the place id, name = its main text, label = the whole text. */
    public void findPredictions(AutocompleteSessionToken token, String query, PredictionCallback callback) {
        if (client == null) {
            return;
        }
        client.findAutocompletePredictions(buildRequest(token, query))
                .addOnSuccessListener(response -> {
                    List<AutocompleteResult> results = new ArrayList<>();
                    for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                        results.add(toResult(prediction));
                    }
                    callback.onPredictions(results);
                })
                .addOnFailureListener(e -> callback.onError(e.getMessage()));
    }

    public static AutocompleteResult toResult(AutocompletePrediction prediction) {
        AutocompleteResult result = new AutocompleteResult();
        result.setValue(prediction.getPlaceId());
        result.setName(prediction.getPrimaryText(null).toString());
        result.setLabel(prediction.getFullText(null).toString());
        return result;
    }

    /** The place with getPlaceFields(); the fetch ends the session of the token. */
    public void fetchPlace(String placeId, AutocompleteSessionToken token, PlaceResultCallback callback) {
        if (client == null) {
            return;
        }
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, getPlaceFields())
                .setSessionToken(token)
                .build();
        client.fetchPlace(request)
                .addOnSuccessListener(response -> callback.onPlaceResult(response.getPlace()))
                .addOnFailureListener(e -> callback.onError(e.getMessage()));
    }

    /** Drops the client; later searches and fetches do nothing. */
    public void release() {
        client = null;
    }
}
