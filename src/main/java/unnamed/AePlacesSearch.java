package unnamed;

import android.location.Location;

/**
 * The address search the location form uses when the business is in the AE (LocationCreationPresenter
 * picks it by the business country): the nearby address search with its results kept inside the
 * search circle instead of only ranked by it.
 */
public class AePlacesSearch extends NearbyPlacesSearch {

    public AePlacesSearch(Location location) {
        super(location, true);
    }
}
