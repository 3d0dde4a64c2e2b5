/*
 * Searches places around a location with the application instance as context. It is limited to
 * establishments and asks for name, address, coordinates, website and opening hours.
 */
package unnamed;

import android.location.Location;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceTypes;
import com.garvenex.v2.GarveNexApplication;

import java.util.Arrays;
import java.util.List;

public class NearbyPlaceSearch extends BasePlaceSearch {

    public NearbyPlaceSearch(Location location, boolean isResponsive) {
        super(GarveNexApplication.getInstance(), location, isResponsive);
    }

    @Override
    public List<Place.Field> getPlaceFields() {
        // Arrays.asList returns a fixed-size list, so callers cannot add fields to the one
        // returned here.
        return Arrays.asList(Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION,
                Place.Field.WEBSITE_URI, Place.Field.OPENING_HOURS);
    }

    @Override
    public String getTypeFilter() {
        return PlaceTypes.ESTABLISHMENT;
    }
}
