/*
 * Builds a Places search around a location that asks only for each place's ID and location and
 * restricts results to cities. It passes the application instance and a true flag to
 * BasePlaceSearch.
 */
package unnamed;

import android.location.Location;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceTypes;
import com.garvenex.v2.GarveNexApplication;

import java.util.Arrays;
import java.util.List;

public class NearbyCitiesRequest extends BasePlaceSearch {

    public NearbyCitiesRequest(Location location) {
        // Predictions stay inside the area around the location.
        super(GarveNexApplication.getInstance(), location, true);
    }

    @Override
    public List<Place.Field> getPlaceFields() {
        return Arrays.asList(
            Place.Field.ID,
            Place.Field.LOCATION
        );
    }

    @Override
    public String getTypeFilter() {
        return PlaceTypes.CITIES;
    }
}
