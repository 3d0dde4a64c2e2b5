package unnamed;

import android.location.Location;

import java.util.List;

/**
 * The place search screen as NearbyPlacesPresenter2 drives it (PlaceSearchActivity and its
 * subclasses): loading and refresh indicators, the first page of places with the position they
 * were searched around, further pages, and errors.
 */
public interface PlaceSearchView {

    void onShowLoading();

    void onRefreshStarted();

    void onEmptyResults();

    void onPlacesFound(List<Place3> places, Location currentLocation);

    void onPlacesAppended(List<Place3> places);

    void onError(String errorMessage);

    void onConnectionLost();

    void onConnectionAvailable();

    void onSearchEnabled();

    void onSearchDisabled();
}
