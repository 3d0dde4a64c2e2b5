package unnamed;

import android.location.Location;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.garvenex.v2.GarveNexApplication;

import java.util.Arrays;
import java.util.List;

public class NearbyCitiesRequest extends PlaceSearchRequest {

    public NearbyCitiesRequest(Location location) {
        // The final true is passed on to PlaceSearchRequest unchanged.
        super(GarveNexApplication.getInstance(), location, true);
    }

    @Override
    public List<Place.Field> getPlaceFields() {
        return Arrays.asList(
            Place.Field.ID,
            Place.Field.LAT_LNG
        );
    }

    @Override
    public TypeFilter getTypeFilter() {
        // Restricts results to cities.
        return TypeFilter.CITIES;
    }
}
