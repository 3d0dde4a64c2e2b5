package unnamed;

import android.location.Location;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceTypes;
import com.garvenex.v2.GarveNexApplication;

import java.util.Arrays;
import java.util.List;

/**
 * Address search near a location (the place forms' address field): predictions limited to
 * addresses; a fetched address carries its id, text and coordinates.
 */
public class NearbyPlacesSearch extends BasePlaceSearch {

    public NearbyPlacesSearch(Location location, boolean restrictToArea) {
        super(GarveNexApplication.getInstance(), location, restrictToArea);
    }

    @Override
    public List<Place.Field> getPlaceFields() {
        return Arrays.asList(Place.Field.ID, Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION);
    }

    @Override
    public String getTypeFilter() {
        return PlaceTypes.ADDRESS;
    }
}
